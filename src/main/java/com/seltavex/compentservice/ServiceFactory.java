/*
 * Holds one process-wide registry of service implementations, with one field per service
 * interface, each filled in through its setter by whatever code provides that service. Getters
 * return the registered object when there is one. When there is none, the user center and Zjy
 * getters create an Empty implementation and keep it; the Icve, web center, Mooc, resource and Ggk
 * getters return a new Empty instance on every call without storing it; and the class room and
 * face teach getters return null. A later setter call replaces the field, but callers that already
 * hold an earlier returned object keep using that object.
 */
package com.seltavex.compentservice;

import com.seltavex.compentservice.service.EmptyGgkService;
import com.seltavex.compentservice.service.EmptyIcveService;
import com.seltavex.compentservice.service.EmptyMoocService;
import com.seltavex.compentservice.service.EmptyResourceService;
import com.seltavex.compentservice.service.EmptyUserCenterService;
import com.seltavex.compentservice.service.EmptyWebCenterService;
import com.seltavex.compentservice.service.EmptyZjyService;
import com.seltavex.compentservice.service.IClassRoomService;
import com.seltavex.compentservice.service.IFaceTeachService;
import com.seltavex.compentservice.service.IGgkService;
import com.seltavex.compentservice.service.IIcveService;
import com.seltavex.compentservice.service.IMoocService;
import com.seltavex.compentservice.service.IResourceService;
import com.seltavex.compentservice.service.IUserCenterService;
import com.seltavex.compentservice.service.IWebCenterService;
import com.seltavex.compentservice.service.IZjyService;

/**
 * 服务工厂类
 */

public class ServiceFactory {

    private IUserCenterService mUserCenterService;

    private IZjyService mZjyService;

    private IIcveService mIcveService;

    private IWebCenterService mWebCenterService;

    private IMoocService mMoocService;

    private IResourceService mResService;

    private IClassRoomService mClassRoomService;

    private IFaceTeachService mFaceTeachService;

    private IGgkService mGgkService;

    /**
     * Private, so the only instance is the one built in the holder class.
     */
    private ServiceFactory(){

    }


    public static ServiceFactory getInstance(){
        return Inner.serviceFactory;
    }

    /**
     * Holder class: the JVM loads and initialises it on the first getInstance call, so the
     * instance is created lazily and exactly once without explicit locking.
     */
    private static class Inner{
        private static ServiceFactory serviceFactory = new ServiceFactory();
    }

    public void setUserCenterService(IUserCenterService userCenterService){
        mUserCenterService = userCenterService;
    }

    public IUserCenterService getUserCenterService(){
        // On the first call with nothing registered, an EmptyUserCenterService is stored, so later
        // calls return that same object until setUserCenterService replaces it.
        if (mUserCenterService == null){
            mUserCenterService = new EmptyUserCenterService();
        }
        return mUserCenterService;
    }


    public IZjyService getZjyService(){
        if (mZjyService == null){
            mZjyService = new EmptyZjyService();
        }
        return mZjyService;
    }


    public void setZjyService(IZjyService service){
        mZjyService = service;
    }

    public IIcveService getIcveService(){
        // Unlike the user center and Zjy getters, this getter does not store its fallback: each
        // call made while the field is unset builds a new EmptyIcveService, so two such calls
        // return different objects.
        if (mIcveService == null){
            return new EmptyIcveService();
        }
        return mIcveService;
    }




    /**
     * This setter and its getter are named setmWebCenterService and getIWebCenterService, not
     * following the naming pattern of the other pairs, so callers must use these exact names.
     */
    public void setmWebCenterService(IWebCenterService mWebCenterService) {
        this.mWebCenterService = mWebCenterService;
    }

    public IWebCenterService getIWebCenterService(){
        if (mWebCenterService == null){
            return new EmptyWebCenterService();
        }
        return mWebCenterService;
    }




    public void setIcveService(IIcveService icveService){
        mIcveService = icveService;
    }

    public IMoocService getMoocService() {
        if(mMoocService == null){
            return new EmptyMoocService();
        }
        return mMoocService;
    }

    public void setMoocService(IMoocService moocService){
        mMoocService = moocService;
    }


    public IResourceService getResService(){
        if (mResService == null){
            return new EmptyResourceService();
        }
        return mResService;
    }

    public void setResService(IResourceService resService) {
        mResService = resService;
    }

    public IClassRoomService getClassRoomService() {
        // No fallback here: returns null until setClassRoomService is called, so callers must
        // check the result; getFaceTeachService behaves the same way.
        return mClassRoomService;
    }

    public void setClassRoomService(IClassRoomService service) {
        this.mClassRoomService = service;
    }

    public IFaceTeachService getFaceTeachService() {
        return mFaceTeachService;
    }

    public void setFaceTeachService(IFaceTeachService service) {
        this.mFaceTeachService = service;
    }


    public IGgkService getGgkService(){
        if(mGgkService == null){
            return new EmptyGgkService();
        }
        return mGgkService;
    }

    public void setGgkService(IGgkService mGgkService) {
        this.mGgkService = mGgkService;
    }
}

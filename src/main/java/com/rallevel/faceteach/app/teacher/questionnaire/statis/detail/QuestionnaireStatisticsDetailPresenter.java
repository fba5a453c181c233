/*
 * Fetches the statistics for one questionnaire question over the network and turns the raw JSON
 * reply into a BeanQuestionnaireStatistics for the view. questionnaireQuestionStatis builds the
 * request and composes it with RxUtils' scheduler, lifecycle and exception transformers, then
 * handles the reply in onNext. parseSelection turns the reply's option array into BeanSelection
 * items. For a given reply the view receives either a message or the filled bean, never both.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.detail;

import com.google.gson.JsonObject;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanQuestionnaireStatistics;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanSelection;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireStatisticsDetailPresenter extends BasePresenterImpl<QuestionnaireStatisticsDetailContract.View> implements QuestionnaireStatisticsDetailContract.Presenter {

    @Override
    public void questionnaireQuestionStatis(String courseOpenId, String classId, String questionId) {

        RetrofitClient.getInstance().create(FaceTeachService.class)
                .questionnaireQuestionStatis(courseOpenId, classId, questionId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<JsonObject>() {
                    @Override
                    public void onNext(JsonObject object) {
                        // The reply can arrive after the view has been detached, so nothing is
                        // touched when getView() is null.
                        if (getView() == null) {
                            return;
                        }
                        KLog.e("**", object.toString());
                        com.seltavex.library_utils.JsonObject data;
                        try {
                            // The Gson object is written out as text and parsed again into the
                            // utility JsonObject, so that its opt* accessors can be used. A
                            // JSONException thrown here or in parseSelection is only printed, and
                            // the view then gets neither a message nor a result.
                            data = new com.seltavex.library_utils.JsonObject(String.valueOf(object));
                            String msg = data.optString("msg");
                            // Only code 1 counts as success; for any other code the view just
                            // shows the server's msg.
                            if (data.optInt("code") != 1) {
                                getView().showMessage(msg);
                            } else {
                                JSONObject data1 = data.optJSONObject("data");
                                BeanQuestionnaireStatistics statistics = new BeanQuestionnaireStatistics();
                                statistics.setOpenClassStuCount(data1.optInt("openClassStuCount"));
                                statistics.setStuAnwerCount(data1.optInt("stuAnwerCount"));
                                statistics.setUnSubmitStuCount(data1.optInt("unSubmitStuCount"));
                                statistics.setTitle(data1.optString("title"));
                                statistics.setQuestionType(data1.optInt("questionType"));
                                // The per-option counts come from dataJson and are attached in the
                                // order the array lists them.
                                JSONArray dataJson = data1.optJSONArray("dataJson");
                                statistics.setSelectionList(parseSelection(dataJson));
                                getView().questionnaireQuestionStatisSuccess(statistics);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 选项赋值
     */
    private ArrayList<BeanSelection> parseSelection(JSONArray array) throws JSONException {
        // Builds one BeanSelection per array element and keeps the server's order. The keys here
        // are capitalised, unlike the lower-camel keys of the outer data object. An empty array
        // gives an empty list.
        ArrayList<BeanSelection> selections = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            com.seltavex.library_utils.JsonObject selection = new com.seltavex.library_utils.JsonObject(array.optJSONObject(i));
            BeanSelection selection1 = new BeanSelection();
            selection1.setContent(selection.optString("Content"));
            selection1.setSortOrder(selection.optInt("SortOrder"));
            selection1.setStuChoiceCount(selection.optInt("StuChoiceCount"));
            selections.add(selection1);
        }
        return selections;
    }
}

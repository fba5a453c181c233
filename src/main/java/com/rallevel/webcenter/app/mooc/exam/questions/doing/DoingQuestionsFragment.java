/*
 * Shows one exam question in an embedded WebView that loads a bundled HTML page, and saves each
 * answer the page reports back to the server through the presenter. After the page loads, the
 * question bean is serialized with Gson and pushed into the page through JavaScript calls. The
 * page replies with prompt messages that use a js scheme; these are parsed and routed by question
 * type. Every save is first recorded in FailQuestionList, keyed by question id or sub-question id,
 * and the presenter's success callbacks remove that entry or resend it, then call uploadFailQues
 * to resend whatever is still pending. File answers go through a system chooser, then the OSS
 * upload presenter, then a save call that attaches the uploaded file.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.doing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.WebActivity;
import com.rallevel.webcenter.app.mooc.exam.answersheet.AnswerSheet;
import com.rallevel.webcenter.bean.SubmitBean;
import com.rallevel.webcenter.bean.homework.BeanExamWork;
import com.rallevel.webcenter.bean.homework.BeanInput;
import com.rallevel.webcenter.bean.homework.BigQuestionsBean;
import com.rallevel.webcenter.bean.homework.MatchSelectContentBean;
import com.rallevel.webcenter.bean.homework.QuestionsBean;
import com.rallevel.webcenter.bean.homework.SubQuestionsBean;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view of DoingQuestionsPresenter, which reports save results, and also as the view of
 * OssUploadWDPresenter, which reports file uploads; both presenters are created in initPresenter
 * and the upload one is bound in initView.
 */
public class DoingQuestionsFragment  extends BaseMvpFragment<DoingQuestionsPresenter> implements DoingQuestionsContract.View,
        OssUploadWDContract.IView {
    /**
     * Used both when launching the file chooser and when filtering results in onActivityResult, so
     * the two uses must stay equal.
     */
    private static final int REQUEST_CODE = 12579;//选择文件的requestcode
    //作业类型
    private int mWorkHomeType;
    /**
     * The question being answered. It is both the model serialized into the page and the local
     * record of the student's answers, so saves update it before the page is re-rendered from it.
     */
    private QuestionsBean mQuestionsBean;
    /**
     * Supplies the section number and title that initData prefixes to the question title; it must
     * be non-null by the time the page finishes loading.
     */
    private BigQuestionsBean mBigQuestionsBean;
    /**
     * Created once in initWebView, then destroyed and set to null in onDestroyView.
     */
    public X5WebView mX5WebView;
    /**
     * Bundled asset page into which the JavaScript calls initContent, choosehtml and inputLostBlur
     * are made; it is loaded with FinalValue.extraHeaders.
     */
    private String mBaseUrl = "file:///android_asset/html/moocDoingExamQuestionDetail.html";

    @BindView(R2.id.view_parent)
    FrameLayout mViewParent;
    /**
     * Set from the ykt_status argument. When true, prompts from the page save nothing, and only
     * single and multiple choice questions are re-rendered.
     */
    private boolean mIsOver = false;
    /**
     * For fill-in questions, holds one BeanInput per blank with the string sort order "0", "1" and
     * so on; the whole list is sent as JSON on every blank change. Attachment questions get an
     * empty list.
     */
    private List<BeanInput> mAnswerArray;

    /**
     * Success dialog shown after an upload. It stays non-null while showing, so a second upload
     * success does not open another one, and it is cleared when confirmed.
     */
    SweetAlertDialog dialog;
    //匹配题答案，保存坐标和下拉框的值
    private SparseIntArray mPiPeiAnswer;

    /**
     * Uploads the picked files; bound in initView and dropped in onDestroyView.
     */
    private OssUploadWDPresenter mUploadPresenter;


    @Override
    protected int setLayout() {
        // The layout only has to provide the FrameLayout view_parent that hosts the WebView.
        return R.layout.common_framelayout;
    }
    @Override
    protected void initPresenter() {
        mPresenter = new DoingQuestionsPresenter();
        mUploadPresenter = new OssUploadWDPresenter();

    }

    @Override
    public void showMessage(String msgStr) {
        showToast(msgStr);
    }

    @Override
    public void initView() {

        // Binding happens before the null check below, so it runs even when no question was
        // supplied.
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());
        // Applies to the whole host activity window, not only to this fragment.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The no-argument constructor leaves the bean null; in that case the WebView is never
        // built and the fragment stays empty.
        if (mQuestionsBean == null) {
            return;
        }
        if (mQuestionsBean.getQuestionType() == 1 || mQuestionsBean.getQuestionType() == 2) {
            //选项中的预览地址改为链接
            if (mQuestionsBean.getAnswerList() != null) {
                for (QuestionsBean.AnswerListBean answerListBean : mQuestionsBean.getAnswerList()) {
                    // Option HTML is rewritten so that the preview attribute becomes an href,
                    // turning previews into links; every option is expected to have non-null
                    // content.
                    answerListBean.setContent(answerListBean.getContent().replaceAll("data-preview_url_ueditor", "href"));
                }
            }
        } else if (mQuestionsBean.getQuestionType() == 5 || mQuestionsBean.getQuestionType() == 4) {
            //填空题
            mAnswerArray = new ArrayList<>(4);
            // Seeds one empty slot per blank, so every blank appears in the saved JSON even if
            // untouched; each slot's sort order is the blank index as a string.
            for (int i = 0; i < mQuestionsBean.getAnswerList().size(); i++) {
                BeanInput beanInput = new BeanInput("" + i, "");
                mAnswerArray.add(beanInput);
            }
            if (mQuestionsBean.getStudentAnswerJson() != null) {
                for (QuestionsBean.AnswerListBean itemBack : mQuestionsBean.getStudentAnswerJson()) {
                    // Saved answers overwrite their slot by sort order. Example: three blanks and
                    // a saved sortOrder 1 with content cat give slots 0 "", 1 "cat", 2 "". The
                    // slot is found with indexOf, which depends on BeanInput equality; if no slot
                    // matches, indexOf gives -1 and set throws.
                    BeanInput item = new BeanInput("" + itemBack.getSortOrder(), itemBack.getContent());
                    mAnswerArray.set(mAnswerArray.indexOf(item), item);
                }
            }
        } else if (mQuestionsBean.getQuestionType() == 10 || mQuestionsBean.getQuestionType() == 6) {
            //附件作答
            mAnswerArray = new ArrayList<>(4);
            // An empty list is installed when none was saved, so uploadSuccess has a list to
            // append the new attachment to.
            ArrayList<QuestionsBean.QuestionDocBean> questionDocBeans = new ArrayList<>();
            if (mQuestionsBean.getStuQuestionDocAnswer() == null) {
                mQuestionsBean.setStuQuestionDocAnswer(questionDocBeans);
            }

        } else if (mQuestionsBean.getQuestionType() == 7) {//匹配题
            mPiPeiAnswer = new SparseIntArray();
            //初始化数据
            if (!TextUtils.isEmpty(mQuestionsBean.getStudentAnswer())) {
                // The saved answer is a comma list with one option index per item, where -1 means
                // unanswered. Example: "2,-1,0" maps keys 0, 1, 2 to 2, -1, 0. It needs at least
                // as many numeric entries as the answer list, or parsing throws.
                String[] answers = mQuestionsBean.getStudentAnswer().split(",");
                for (int i = 0; i < mQuestionsBean.getAnswerList().size(); i++) {
                    mPiPeiAnswer.put(i, Integer.parseInt(answers[i]));
                }
            } else {
                // With nothing saved, every item starts at -1, which lostBlur treats as
                // unanswered.
                for (int i = 0; i < mQuestionsBean.getAnswerList().size(); i++) {
                    mPiPeiAnswer.put(i, -1);
                }
            }
            if (mQuestionsBean.getMatchSelectContentList() != null && mQuestionsBean.getMatchSelectContentList().size() > 0) {
                for (MatchSelectContentBean.MatchAnswerContentBean bean : mQuestionsBean.getMatchSelectContentList()) {
                    //下拉框选项
                    bean.setOptionSelectContent(bean.getOptionSelectContent());
                    //标准答案
                    bean.setOptionAnswerContent(bean.getOptionAnswerContent());
                    bean.setOptionContent(bean.getOptionContent());
                }
            }
        }
        // Built last, so the bean already carries the rewritten option content when initData
        // serializes it after the page loads.
        initWebView();
    }

    private void initWebView() {

        // Settings are applied only the first time. A later call reuses the existing view but
        // still re-registers the bridge and clients and reloads the page.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(mContext, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            WebSettings webSetting = mX5WebView.getSettings();
            // File access and JavaScript are what let the bundled asset page load and run its
            // scripts.
            webSetting.setAllowFileAccess(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setSupportMultipleWindows(false);
            webSetting.setAppCacheEnabled(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setGeolocationEnabled(false);
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            // Cache, database and geolocation stores go in private app directories; mode 0 is
            // Context.MODE_PRIVATE.
            webSetting.setAppCachePath(mContext.getDir("appcache", 0).getPath());
            webSetting.setDatabasePath(mContext.getDir("databases", 0).getPath());
            webSetting.setGeolocationDatabasePath(mContext.getDir("geolocation", 0).getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            X5WebView.setWebContentsDebuggingEnabled(false);
        }
        // Exposes JavaScriptInterface to the page as the global stu, for the network check and
        // resource preview.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Content can only be injected once the page's scripts exist, so initData runs
                // here rather than right after loadUrl; every reload pushes the current bean
                // again.
                initData();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView2, String url) {

                WebResourceResponse response = null;

                // Requests whose URL matches this host pattern are fetched here instead of by the
                // WebView, so that a Referer header can be attached; all other URLs take the
                // default path.
                if (url.matches("(.*)icve(.com)(.*)")) {

                    HttpURLConnection urlConnection;
                    InputStream inputStream = null;
                    String contentType = null;
                    String charset = null;
                    try {

                        URL uriUrl = new URL(url);
                        urlConnection = (HttpURLConnection) uriUrl.openConnection();
                        urlConnection.setRequestProperty("Referer", "https://file.icve.com.cn");
                        urlConnection.setRequestMethod("GET");
                        // Any non-200 status is treated as a redirect, and exactly one Location
                        // hop is followed with the same header. A missing Location makes new URL
                        // throw, so the catch leaves the response null.
                        if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {//重定向
                            String rurl = urlConnection.getHeaderField("Location");//获取重定向的url
                            uriUrl = new URL(rurl);
                            urlConnection = (HttpURLConnection) uriUrl.openConnection();
                            urlConnection.setRequestProperty("Referer", "https://file.icve.com.cn");
                            urlConnection.setRequestMethod("GET");
                        }
                        // The Content-Encoding header is used as the charset when present;
                        // otherwise the platform default charset name is used.
                        if (urlConnection.getContentEncoding() != null) {
                            charset = urlConnection.getContentEncoding();
                        } else {
                            charset = Charset.defaultCharset().displayName();
                        }
                        contentType = urlConnection.getContentType();
                        inputStream = urlConnection.getInputStream();
                        response = new WebResourceResponse(contentType, charset, inputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return response;
                } else {
                    return super.shouldInterceptRequest(webView2 , url);
                }


            }


        });
        mX5WebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // Both file chooser entry points open the same system picker. The WebView's
                // callback is not kept, so the picked file goes to the upload presenter rather
                // than back to the page.
                openFileChooseProcess();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                openFileChooseProcess();
                // Returning true tells the WebView that the chooser request was handled here.
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                // The page sends its messages as the prompt text: a URI with scheme js, authority
                // webView and query parameters index, answer and questionType. Depending on the
                // type, index is a blank, option, attachment or sub-question index.
                Uri uri = Uri.parse(s1);
                String scheme = uri.getScheme();
                if ("js".equals(scheme)) {
                    String authority = uri.getAuthority();
                    if ("webView".equals(authority)) {
                        String pos = uri.getQueryParameter("index");
                        String string = uri.getQueryParameter("answer");
                        String questionType = uri.getQueryParameter("questionType");
                        KLog.e(pos+"  "+string);
                        // When the exam is over, or the page sent no type, nothing is saved. For
                        // single and multiple choice, the picked index is still written to the
                        // bean and the page is re-rendered through choosehtml so the selection
                        // shows.
                        if (mIsOver||TextUtils.isEmpty(questionType)) {
                            if ("单选题".equals(questionType)||"多选题".equals(questionType)){
                                //写入已选答案后刷新页面，绘制已选择的数据
                                mQuestionsBean.setStudentAnswer(pos);
                                String data = new Gson().toJson(mQuestionsBean);
                                mX5WebView.loadUrl("javascript:choosehtml(" + data + ")");
                            }
                        } else {
                            // Reading comprehension answers are stored on the sub-question at
                            // index and saved by submitAnswerSS; every other type goes through
                            // submitAnswer.
                            if ("阅读理解".equals(questionType)){
                                if (mQuestionsBean.getSubQuestionBeans()!=null){
                                    mQuestionsBean.getSubQuestionBeans().get(Integer.parseInt(pos)).setStudentAnswer(string);
                                }
                                submitAnswerSS(string, pos);
                            }else {
                                submitAnswer(questionType, pos, string);
                            }
                        }

                        Log.e("onJsPrompt: ", s1);
                        // Confirming returns the text true to the page's prompt call and closes
                        // it.
                        jsPromptResult.confirm("true");
                    }

                    // Every js-scheme prompt is consumed, so no native prompt dialog appears;
                    // other schemes fall through to the default handling.
                    return true;
                } else {
                    return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
                }
            }
        });
        mX5WebView.loadUrl(mBaseUrl, FinalValue.extraHeaders);
    }

    private void initData() {
        // The section prefix is rebuilt on each page load. Example: hzSort 3 and title Essay give
        // "3、Essay".
        mQuestionsBean.setBigQuestionTitle(mBigQuestionsBean.getHzSort() + "、" + mBigQuestionsBean.getTitle());
        String data = new Gson().toJson(mQuestionsBean);
        KLog.e("initData: ",data);
        if (mX5WebView != null) {
            // The JSON is inlined as the call's argument, so the page receives it as a JavaScript
            // object literal.
            mX5WebView.loadUrl("javascript:initContent(" + data + ")");
        }
    }

    /**
     * 打开文件管理,用于访问SD卡中文件
     */
    private void openFileChooseProcess() {
        //定义选择类型为任意类型
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(
                Intent.createChooser(i, "请选择"),
                REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK; cancelled results and other request codes are ignored.
        if (-1 == resultCode) {//这里的 -1 表示操作成功
            if (REQUEST_CODE == requestCode) {//这里的requestCode 是请求时的值

                if (null != data) {

                    Uri uri = data.getData();
                    String path = null;
                    try {
                        // The content URI is resolved to a file path for the uploader. If that
                        // fails, the forbid_read message is shown and path stays null, which stops
                        // the method just below.
                        path = FileUtils.getPath(mContext, uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.forbid_read));
                    }
                    if (StringUtils.isEmpty(path)) {
                        return;
                    }
                    ArrayList<String> chosePathList = new ArrayList<>();
                    chosePathList.add(path);
                    // Completion arrives later in uploadSuccess, which attaches the file to the
                    // question.
                    mUploadPresenter.simpleUploadFile(chosePathList);

                }
            }
        }
    }

    /**
     * 阅读理解子题保存答案
     *
     * @param submitString 答案
     * @param index        子题下标
     */
    private void submitAnswerSS(String submitString, String index) {
        // Queued under the sub-question id rather than the question id, so each sub-question of a
        // reading comprehension keeps its own pending entry.
        SubmitBean bean = new SubmitBean();
        String subId = mQuestionsBean.getSubQuestionBeans().get(Integer.parseInt(index)).getId();
        bean.setmWorkHomeType(mWorkHomeType);
        bean.setUniqueId(mQuestionsBean.getUniqueId());
        bean.setAnswer(submitString);
        bean.setQuestionId(mQuestionsBean.getQuestionId());
        bean.setSubId(subId);
        // The sub score is sent as a string. A non-numeric or out-of-range index throws at the
        // first sub-question lookup, before anything is queued.
        bean.setSubScore("" + mQuestionsBean.getSubQuestionBeans().get(Integer.parseInt(index)).getSubScore());
        bean.setQuestionType("阅读理解");
        if (FailQuestionList.isEmpty() || !FailQuestionList.containsKey(subId)) {
            FailQuestionList.put(subId, bean);
        } else {
            FailQuestionList.remove(subId);
            FailQuestionList.put(subId, bean);
        }
        if (mPresenter != null) {
            mPresenter.submitClozeQuestion(mWorkHomeType, mQuestionsBean.getUniqueId(), submitString, mQuestionsBean.getQuestionId(), subId, "" + mQuestionsBean.getSubQuestionBeans().get(Integer.parseInt(index)).getSubScore());
        }
    }

    /**
     * Shows a toast saying the save failed when there is no active or available network; on false,
     * submitAnswer stops before queueing anything.
     */
    private boolean isNetUse() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            ToastUtil.showShort("当前没有网络,保存失败！");
            return false;
        }
        return true;
    }

    private void submitAnswer(String questionType, String index, String submitString) {
        if (!isNetUse()) return;
        switch (questionType) {
            case "客观填空题":
            case "主观填空题":
                //填空题
                BeanInput item = new BeanInput(index, submitString);
                // Only the changed blank is replaced, then the full list is serialized, so the
                // server receives every blank each time. Example: index 2 with text dog over slots
                // a, b, "" sends all three entries, with the third now dog.
                mAnswerArray.set(mAnswerArray.indexOf(item), item);
                String answer = new Gson().toJson(mAnswerArray);
                SubmitBean bean = new SubmitBean();
                bean.setmWorkHomeType(mWorkHomeType);
                bean.setUniqueId(mQuestionsBean.getUniqueId());
                bean.setAnswer(answer);
                // The JSON is also kept in the json field, so uploadFailQues can resend it and
                // submitFillInTheBlanksSuccess can compare against it.
                bean.setJson(answer);
                bean.setQuestionId(mQuestionsBean.getQuestionId());
                bean.setQuestionType(questionType);
                if (FailQuestionList.isEmpty() || !FailQuestionList.containsKey(mQuestionsBean.getQuestionId())) {
                    FailQuestionList.put(mQuestionsBean.getQuestionId(), bean);
                } else {
                    FailQuestionList.remove(mQuestionsBean.getQuestionId());
                    FailQuestionList.put(mQuestionsBean.getQuestionId(), bean);
                }
                // studentAnswerJson is rebuilt from the slots, so a later re-render through
                // initContent shows the latest text.
                List<QuestionsBean.AnswerListBean> list = new ArrayList<>();
                for (int i = 0; i < mAnswerArray.size(); i++) {
                    QuestionsBean.AnswerListBean bean1 = new QuestionsBean.AnswerListBean();
                    bean1.setSortOrder(Integer.parseInt(mAnswerArray.get(i).getSortOrder()));
                    bean1.setContent(mAnswerArray.get(i).getContent());
                    list.add(bean1);
                }
                mQuestionsBean.setStudentAnswerJson(list);
                if (mPresenter != null) {
                    mPresenter.submitFillInTheBlanks(mWorkHomeType, mQuestionsBean.getUniqueId(), answer, mQuestionsBean.getQuestionId());
                }
                break;
            case "单选题":
            case "多选题":
            case "判断题":
                // For choice questions the index string itself is the answer; it is also stored as
                // index for resending, and online is fixed to "1".
                SubmitBean bean1 = new SubmitBean();
                bean1.setmWorkHomeType(mWorkHomeType);
                bean1.setUniqueId(mQuestionsBean.getUniqueId());
                bean1.setAnswer(index);
                bean1.setIndex(index);
                bean1.setOnline("1");
                bean1.setQuestionId(mQuestionsBean.getQuestionId());
                bean1.setQuestionType(questionType);
                if (FailQuestionList.isEmpty() || !FailQuestionList.containsKey(mQuestionsBean.getQuestionId())) {
                    FailQuestionList.put(mQuestionsBean.getQuestionId(), bean1);
                } else {
                    FailQuestionList.remove(mQuestionsBean.getQuestionId());
                    FailQuestionList.put(mQuestionsBean.getQuestionId(), bean1);
                }
                if (mPresenter != null) {
                    mPresenter.saveHomeworkAnswerNoFile(mWorkHomeType, mQuestionsBean.getUniqueId(), index, null, null, null, null, null, "1", mQuestionsBean.getQuestionId(), questionType);
                }
                break;

            case "文件作答题":
            case "问答题上传":
                // File questions save nothing here; the save happens in uploadSuccess after the
                // chooser and upload finish.
                openFileChooseProcess();
                break;

            case "问答题":
                SubmitBean bean2 = new SubmitBean();
                bean2.setmWorkHomeType(mWorkHomeType);
                bean2.setUniqueId(mQuestionsBean.getUniqueId());
                bean2.setAnswer(submitString);
                bean2.setQuestionId(mQuestionsBean.getQuestionId());
                bean2.setQuestionType(questionType);
                if (FailQuestionList.isEmpty() || !FailQuestionList.containsKey(mQuestionsBean.getQuestionId())) {
                    FailQuestionList.put(mQuestionsBean.getQuestionId(), bean2);
                } else {
                    FailQuestionList.remove(mQuestionsBean.getQuestionId());
                    FailQuestionList.put(mQuestionsBean.getQuestionId(), bean2);
                }
                // The text is kept on the bean, so re-renders keep it and delFileAnswerSuccess can
                // tell that the question still has an answer.
                mQuestionsBean.setStudentAnswer(submitString);
                if (mPresenter != null) {
                    mPresenter.saveHomeworkAnswer(mWorkHomeType, mQuestionsBean.getUniqueId(), submitString, null,
                            null, null, null, null, null, mQuestionsBean.getQuestionId(), true);
                }
                break;

            case "删除附件-问答题":
            case "删除附件-文件作答题":
                try {
                    // index selects the attachment in the bean's list, and the last argument tells
                    // the presenter whether the delete came from a question-and-answer question. A
                    // bad index or missing list is caught, and nothing is sent.
                    QuestionsBean.QuestionDocBean bean4 = mQuestionsBean.getStuQuestionDocAnswer().get(Integer.parseInt(index));
                    if (mPresenter != null) {
                        mPresenter.delFileAnswer(Integer.parseInt(index), bean4.getId(), mQuestionsBean.getQuestionId(), mQuestionsBean.getUniqueId(), "删除附件-问答题".equals(questionType));
                    }
                } catch (IndexOutOfBoundsException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case "匹配题":
                try {
                    // Matching changes are only recorded in the map and the bean; lostBlur sends
                    // them. Example: map 0→2, 1→-1, 2→0 with index 1 and answer 3 becomes "2,3,0".
                    mPiPeiAnswer.put(Integer.parseInt(index), Integer.parseInt(submitString));
                    String answerTemp = "";
                    for (int i = 0; i < mPiPeiAnswer.size(); i++) {
                        if (TextUtils.isEmpty(answerTemp)) {
                            answerTemp = mPiPeiAnswer.get(i) + "";
                        } else {
                            answerTemp += "," + mPiPeiAnswer.get(i);
                        }
                    }
                    mQuestionsBean.setStudentAnswer(answerTemp);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            // Never reached from onJsPrompt, which routes reading comprehension to submitAnswerSS
            // instead.
            case "阅读理解":
                break;
            default:
                break;
        }
    }

    /**
     * 界面失去焦点的保存
     * 填空题和匹配题提交
     */
    public void lostBlur(boolean isFailUpload) {
        if (mQuestionsBean == null) {
            return;
        }
        if (mX5WebView == null) {
            return;
        }
        switch (mQuestionsBean.getQuestionType()) {
            case 4:
            case 5:
            case 6:
                // For these types, the save is left to the page's inputLostBlur function rather
                // than done here.
                mX5WebView.loadUrl("javascript:" + "inputLostBlur()");
                break;
            case 7:
                StringBuilder answerTemp = new StringBuilder();
                boolean isChange = false;
                if (mPiPeiAnswer != null) {
                    //传递空格信息，保持坐标有效
                    for (int i = 0; i < mPiPeiAnswer.size(); i++) {
                        if (i == mPiPeiAnswer.size() - 1) {
                            answerTemp.append(mPiPeiAnswer.get(i));
                        } else {
                            answerTemp.append(mPiPeiAnswer.get(i));
                            answerTemp.append(",");
                        }
                        if (!isChange) {
                            // isChange becomes true at the first answered item and stays true, so
                            // a question whose items are all -1 is never sent.
                            isChange = mPiPeiAnswer.get(i) != -1;
                        }
                    }
                }
                if (isChange) {
                    // When isFailUpload is true, the pool entry is left as it is and only the
                    // request is sent.
                    if (!isFailUpload) {
                        //添加到失败池，用于判断数据是否提交成功
                        SubmitBean bean6 = new SubmitBean();
                        bean6.setmWorkHomeType(mWorkHomeType);
                        bean6.setUniqueId(mQuestionsBean.getUniqueId());
                        bean6.setAnswer(answerTemp.toString());
                        bean6.setQuestionId(mQuestionsBean.getQuestionId());
                        bean6.setQuestionType("匹配题");
                        if (FailQuestionList.isEmpty() || !FailQuestionList.containsKey(mQuestionsBean.getQuestionId())) {
                            FailQuestionList.put(mQuestionsBean.getQuestionId(), bean6);
                        } else {
                            FailQuestionList.remove(mQuestionsBean.getQuestionId());
                            FailQuestionList.put(mQuestionsBean.getQuestionId(), bean6);
                        }
                    }
                    if (mPresenter != null) {
                        mPresenter.submitMatchingQuestion(mWorkHomeType, mQuestionsBean.getUniqueId(), answerTemp.toString(), mQuestionsBean.getQuestionId());
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 重新上传失败的题，成功回调中会再次调用，逐条上传
     *
     * @return true 已全部上传 false 还有数据没上传
     */
    public boolean uploadFailQues() {
        // Every pending entry is resent on each call, dispatched by its stored question type;
        // entries of other types are skipped. Entries leave the pool only in the success
        // callbacks, so false means something is still pending and true means nothing is.
        if (!FailQuestionList.isEmpty()) {
            for (Map.Entry<String, SubmitBean> submitBeanEntry : FailQuestionList.entrySet()) {
                switch (submitBeanEntry.getValue().getQuestionType()) {
                    case "单选题":
                    case "判断题":
                    case "多选题":
                        if (mPresenter != null) {
                            // The stored index is the chosen option, matching how submitAnswer
                            // saved it.
                            mPresenter.saveHomeworkAnswerNoFile(submitBeanEntry.getValue().getmWorkHomeType(), submitBeanEntry.getValue().getUniqueId(), submitBeanEntry.getValue().getIndex(), null, null, null, null, null, "1", submitBeanEntry.getValue().getQuestionId(), submitBeanEntry.getValue().getQuestionType());
                        }
                        break;
                    case "问答题":
                        if (mPresenter != null) {
                            mPresenter.saveHomeworkAnswer(submitBeanEntry.getValue().getmWorkHomeType(), submitBeanEntry.getValue().getUniqueId(), submitBeanEntry.getValue().getAnswer(), null,
                                    null, null, null, null, null, submitBeanEntry.getValue().getQuestionId(), true);
                        }
                        break;

                    case "匹配题":
                        if (mPresenter != null) {
                            mPresenter.submitMatchingQuestion(submitBeanEntry.getValue().getmWorkHomeType(),
                                    submitBeanEntry.getValue().getUniqueId(), submitBeanEntry.getValue().getAnswer(),
                                    submitBeanEntry.getValue().getQuestionId());
                        }
                        break;

                    case "客观填空题":
                    case "主观填空题":
                        if (mPresenter != null) {
                            // Fill-in entries resend their JSON copy, not the answer field.
                            mPresenter.submitFillInTheBlanks(submitBeanEntry.getValue().getmWorkHomeType(),
                                    submitBeanEntry.getValue().getUniqueId(), submitBeanEntry.getValue().getJson(),
                                    submitBeanEntry.getValue().getQuestionId());
                        }
                        break;
                    case "阅读理解":
                        if (mPresenter != null) {
                            mPresenter.submitClozeQuestion(submitBeanEntry.getValue().getmWorkHomeType(),
                                    submitBeanEntry.getValue().getUniqueId(), submitBeanEntry.getValue().getAnswer(),
                                    submitBeanEntry.getValue().getQuestionId(),
                                    submitBeanEntry.getValue().getSubId(), submitBeanEntry.getValue().getSubScore());
                        }
                        break;
                    default:
                        break;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Bridge object that page JavaScript reaches as stu; only methods annotated with
     * JavascriptInterface can be called from the page.
     */
    class JavaScriptInterface {
        @JavascriptInterface
        public boolean isNetUse() {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
            ToastUtil.showShort("当前没有网络！");
            return false;
        }

        @JavascriptInterface
        public void urlPreview(String url) {
            // URLs starting with ssykt open the resource center route with ykt_type 1; any other
            // URL opens in WebActivity under the ykt_url extra.
            if (url.startsWith("ssykt")){
                ARouter.getInstance().build("/resource_center/ResActivity").withString("ykt_url", url).withInt("ykt_type", 1).navigation();
            }else {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("ykt_url", url);
                startActivity(intent);
            }

        }

        @JavascriptInterface
        public void showTips() {
            showMessage("该资源不支持预览");
        }
    }




    /**
     * Fragments need a public no-argument constructor; this one leaves both beans null, so
     * initView skips building the WebView.
     */
    public DoingQuestionsFragment() {
    }

    public DoingQuestionsFragment(QuestionsBean questionsBean, BigQuestionsBean bigQuestionsBean) {
        mQuestionsBean = questionsBean;
        mBigQuestionsBean = bigQuestionsBean;
    }

    /**
     * Only isOver and workHomeType travel in the arguments Bundle, under ykt_status and ykt_type;
     * the two beans are held in fields set by the constructor.
     */
    public static DoingQuestionsFragment newInstance(QuestionsBean questionsBean, int workHomeType, BigQuestionsBean bigQuestionsBean, boolean isOver) {
        DoingQuestionsFragment questionFragment = new DoingQuestionsFragment(questionsBean, bigQuestionsBean);
        Bundle bundle = new Bundle();
        bundle.putBoolean("ykt_status", isOver);
        bundle.putInt("ykt_type", workHomeType);
        questionFragment.setArguments(bundle);
        return questionFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the flags written by newInstance. Without arguments, mIsOver stays false and
        // mWorkHomeType stays 0, and that work type goes into every save request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsOver = bundle.getBoolean("ykt_status");
            mWorkHomeType = bundle.getInt("ykt_type");
        }
    }

    @Override
    public void saveHomeworkAnswerSuccess(String id, BeanExamWork work) {
        // Only question types 10 and 6 react to this result; the save it confirms is the one made
        // in uploadSuccess.
        if (mQuestionsBean.getQuestionType() == 10 || mQuestionsBean.getQuestionType() == 6) {
            if (FailQuestionList.isEmpty() || !FailQuestionList.containsKey(id)) {
                //nothing
            } else {
                FailQuestionList.remove(id);
            }
            //最后上传的附件写入服务端返回的id
            int size = mQuestionsBean.getStuQuestionDocAnswer().size() - 1;
            if (size >= 0) {
                mQuestionsBean.getStuQuestionDocAnswer().get(size).setId(work.getId());
            }
            String data = new Gson().toJson(mQuestionsBean);
            mX5WebView.loadUrl("javascript:initContent(" + data + ")");
            uploadFailQues();
        }
    }

    @Override
    public void saveHomeworkAnswerNoFileSuccess(String submitOption, BeanExamWork work, String questionId) {

        if (FailQuestionList.isEmpty()) {
        } else {
            // An entry already removed (e.g. by a repeated resend) is let go. If the returned
            // questionId differs from the queued index, the queued choice is resent. Otherwise the
            // entry is removed.
            SubmitBean bean = FailQuestionList.get(submitOption);
            if (bean != null && !questionId.equals(bean.getIndex())) {
                if (mPresenter != null) {
                    mPresenter.saveHomeworkAnswerNoFile(bean.getmWorkHomeType(), bean.getUniqueId(), bean.getIndex(), null, null, null, null, null, "1", bean.getQuestionId(), bean.getQuestionType());
                }
            } else {
                FailQuestionList.remove(submitOption);
                uploadFailQues();
            }

        }
        KLog.e("DoingQuestionsFragment", new Gson().toJson(mQuestionsBean));
        KLog.e("DoingQuestionsFragment", questionId);
        // Whatever happened to the pool, the confirmed answer is written to the bean and the page
        // is re-rendered so the selection shows.
        mQuestionsBean.setStudentAnswer(questionId);

        String data = new Gson().toJson(mQuestionsBean);
        mX5WebView.loadUrl("javascript:choosehtml(" + data + ")");
        uploadFailQues();

    }

    @Override
    public void submitFillInTheBlanksSuccess(String id, String json) {
        if (FailQuestionList.isEmpty()) {
            //没有数据
        } else {
            SubmitBean bean = FailQuestionList.get(id);
            //有空答案时从答题卡移除
            for (BeanInput beanInput : mAnswerArray) {
                if ("".equals(beanInput.getContent())) {
                    AnswerSheet.setAnswerIsUndone(id);
                }
            }
            // When the JSON the server echoed differs from the queued JSON, the queued version is
            // resent. On a match or a missing entry, the id is removed and the rest of the pool is
            // retried.
            if (bean != null && !json.equals(bean.getJson())) {
                if (mPresenter != null) {
                    mPresenter.submitFillInTheBlanks(bean.getmWorkHomeType(), bean.getUniqueId(), bean.getJson(), bean.getQuestionId());
                }
            } else {
                FailQuestionList.remove(id);
                uploadFailQues();
            }

        }
    }

    @Override
    public void delFileAnswerSuccess(int index, BeanExamWork work, String questionId) {
        try {
            // The local list changes only after the server confirms the delete, and then the page
            // is re-rendered from it.
            mQuestionsBean.getStuQuestionDocAnswer().remove(index);
            String data = new Gson().toJson(mQuestionsBean);
            mX5WebView.loadUrl("javascript:initContent(" + data + ")");
            if (mQuestionsBean.getStuQuestionDocAnswer() != null && mQuestionsBean.getStuQuestionDocAnswer().size() != 0) {
                return;
            }
            // The question stays marked done while it still has attachments or typed text; it is
            // set undone only when both are gone.
            if (mQuestionsBean.getStudentAnswer() != null && mQuestionsBean.getStudentAnswer().length() > 0) {
                return;
            }
            AnswerSheet.setAnswerIsUndone(questionId);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitMatchingQuestionSuccess(String id, String answer) {
        if (FailQuestionList.isEmpty()) {
        } else {
            SubmitBean bean = FailQuestionList.get(id);
            // A queued matching answer that differs from the one the server echoed is resent;
            // otherwise the entry is removed and the rest of the pool retried.
            if (bean != null && !answer.equals(bean.getAnswer())) {
                if (mPresenter != null) {
                    mPresenter.submitMatchingQuestion(bean.getmWorkHomeType(), bean.getUniqueId(),
                            bean.getAnswer(), bean.getQuestionId());
                }
            } else {
                FailQuestionList.remove(id);
                uploadFailQues();
            }

        }

    }

    @Override
    public void submitClozeQuestionSuccess(String id, String answer) {
        if (FailQuestionList.isEmpty()) {
        } else {
            SubmitBean bean = FailQuestionList.get(id);
            // An empty sub-answer marks the whole question undone on the answer sheet, using the
            // question id rather than the sub id.
            if ("".equals(answer)) {
                AnswerSheet.setAnswerIsUndone(mQuestionsBean.getQuestionId());
            }
            // The same resend rule as the fill-in callback, here compared against the queued
            // sub-answer.
            if (bean != null && !answer.equals(bean.getAnswer())) {
                if (mPresenter != null) {
                    mPresenter.submitClozeQuestion(bean.getmWorkHomeType(), bean.getUniqueId(),
                            bean.getAnswer(), bean.getQuestionId(), bean.getSubId(), bean.getSubScore());
                }
            } else {
                FailQuestionList.remove(id);
                uploadFailQues();
            }
        }

    }

    /**
     * Left empty: page states reported by the presenter are not shown by this view.
     */
    @Override
    public void setCurrentPage(PageType pageType) {

    }

    /**
     * The start, progress, cancel, batch-completion and error callbacks of the upload presenter
     * take no action; only uploadSuccess changes any state.
     */
    @Override
    public void uploadStart() {

    }
    @Override
    public void uploading(int percent) {

    }


    @Override
    public void uploadSuccess(BeanUploadedValue uploadedValue, int module, int pos) {


        // The new attachment starts with a null id and a trailing -1; saveHomeworkAnswerSuccess
        // fills in the id once the server replies. The OSS original URL is passed in two
        // positions.
        QuestionsBean.QuestionDocBean questionDocBean = new QuestionsBean.QuestionDocBean
                (null, uploadedValue.getTitle(),
                uploadedValue.getDocType(),
                uploadedValue.getOssOriUrl(),
                uploadedValue.getUrl(),
                uploadedValue.getMd5(),
                uploadedValue.getOssOriUrl(),
                -1);
        if (mQuestionsBean.getStuQuestionDocAnswer() != null) {
            mQuestionsBean.getStuQuestionDocAnswer().add(questionDocBean);
            // For type 6, the student's typed text is saved together with the file and the last
            // flag is false; other types send no text and the flag true.
            if (mQuestionsBean.getQuestionType() == 6) {
                if (mPresenter != null) {
                    mPresenter.saveHomeworkAnswer(mWorkHomeType, mQuestionsBean.getUniqueId(), mQuestionsBean.getStudentAnswer(), uploadedValue.getUrl(),
                            String.valueOf(uploadedValue.getSize()), uploadedValue.getTitle(), uploadedValue.getDocType(),
                            uploadedValue.getMd5(), null, mQuestionsBean.getQuestionId(), false);
                }
            } else {
                if (mPresenter != null) {
                    mPresenter.saveHomeworkAnswer(mWorkHomeType, mQuestionsBean.getUniqueId(), null, uploadedValue.getUrl(),
                            String.valueOf(uploadedValue.getSize()), uploadedValue.getTitle(), uploadedValue.getDocType(),
                            uploadedValue.getMd5(), null, mQuestionsBean.getQuestionId(), true);

                }

            }


        }

        // A dialog that is already showing is reused rather than stacked.
        if (dialog == null) {
            dialog = new SweetAlertDialog(mContext);
            dialog.setTitleText("上传成功！")
                    .setConfirmText("确定")
                    .showContentText(false)
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        dialog = null;
                    })
                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            dialog.show();
        }
    }

    @Override
    public void uploadCancelSuccess() {

    }

    @Override
    public void uploadAllSuccess(String module) {
    }

    @Override
    public void uploadError(String error) {

    }
    @Override
    public boolean onBackPressedSupport() {
        // Back is always consumed. Leaving needs confirmation, and confirming finishes the whole
        // host activity rather than popping only this fragment.
        new SweetAlertDialog(getContext(),SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("确定要退出吗？")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    requireActivity().finish();
                })
                .setCancelText(getResources().getString(R.string.cancel))
                .setCancelClickListener(Dialog::dismiss)
                .show();
        return true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The container's views are removed before the WebView is destroyed, and both references
        // are cleared, so the null check in lostBlur stops it once the view is gone.
        if (mViewParent != null) {
            mViewParent.removeAllViews();
            mViewParent = null;
        }
        if (mX5WebView!=null){

            mX5WebView.destroyDrawingCache();
            mX5WebView.destroy();
            mX5WebView = null;
        }

        // dropView is the counterpart of takeView in initView.
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }

    }
}

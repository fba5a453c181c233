package com.rallevel.webcenter.app.mooc.exam.questions.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.WebActivity;
import com.rallevel.webcenter.bean.homework.BeanInput;
import com.rallevel.webcenter.bean.homework.BigQuestionsBean;
import com.rallevel.webcenter.bean.homework.MatchSelectContentBean;
import com.rallevel.webcenter.bean.homework.QuestionsBean;
import com.rallevel.webcenter.bean.homework.SubQuestionsBean;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.constant.FinalValue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * mQuestionsBean is changed in place by initView, so the JSON the page receives holds the
 * rewritten values, not the ones passed to newInstance.
 */
public class PreviewQuestionsFragment extends BaseFragment{
    @BindView(R2.id.fl_content)
    FrameLayout mViewParent;

    private QuestionsBean mQuestionsBean;
    private BigQuestionsBean mBigQuestionsBean;
    /**
     * Loaded once per view; initData calls a JavaScript function initContent on this page, so the
     * page has to define it.
     */
    private String mBaseUrl = "file:///android_asset/html/moocPreviewfExamQuestionDetail.html";

    /**
     * Both beans are stored as Parcelables under their TAG keys, and onCreate reads them back
     * under the same keys.
     */
    public static PreviewQuestionsFragment newInstance(QuestionsBean questionsBean,BigQuestionsBean bigQuestionsBean) {
        PreviewQuestionsFragment fragment = new PreviewQuestionsFragment();
        Bundle args = new Bundle();
        args.putParcelable(QuestionsBean.TAG,questionsBean);
        args.putParcelable(BigQuestionsBean.TAG,bigQuestionsBean);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in initWebView and destroyed and nulled in onDestroyView, so a recreated view builds
     * a fresh web view.
     */
    public X5WebView mX5WebView;

    @Override
    protected int setLayout() {
        return R.layout.common_framelayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required: without them both beans stay null, and initView dereferences
        // both.
        Bundle bundle = getArguments();
        if(bundle!=null){
            mQuestionsBean = bundle.getParcelable(QuestionsBean.TAG);
            mBigQuestionsBean = bundle.getParcelable(BigQuestionsBean.TAG);
        }
    }

    @Override
    public void initView() {

        // mContext is cast to Activity, and the translucent window format is set before the X5
        // view is created.
        Activity activity = (Activity) mContext;
        Window window = activity.getWindow();
        window.setFormat(PixelFormat.TRANSLUCENT);
        // Copies the section's display-answer flag onto the question so the flag travels in the
        // JSON the page receives.
        mQuestionsBean.setDisplay(mBigQuestionsBean.isDisplayAnswer());
        StringBuilder answer = new StringBuilder();
        StringBuilder studentAnswer = new StringBuilder();
        switch (mQuestionsBean.getQuestionType()){
            case 1:
            case 2:
                try {
                    // Comma-separated indexes become space-separated options: answer "0,2" gives
                    // OPTIONS[0] + " " + OPTIONS[2] + " ", and non-numeric tokens are kept as
                    // written. An empty token passes isNumeric but parseInt then throws, and the
                    // catch keeps whatever was appended so far.
                    for (String a : mQuestionsBean.getAnswer().split(",")){
                        if (isNumeric(a)){
                            answer.append(FinalValue.OPTIONS[Integer.parseInt(a)]).append(" ");
                        }else {
                            answer.append(a).append(" ");
                        }
                    }
                    // An empty student answer leaves the builder empty, so the student answer is
                    // stored as "".
                    if (!TextUtils.isEmpty(mQuestionsBean.getStudentAnswer())){
                        for (String a : mQuestionsBean.getStudentAnswer().split(",")){
                            if (isNumeric(a)) {
                                studentAnswer.append(FinalValue.OPTIONS[Integer.parseInt(a)]).append(" ");
                            }else {
                                studentAnswer.append(a).append(" ");
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Set outside the try, so partly built text is still stored when parsing fails.
                mQuestionsBean.setAnswer(answer.toString());
                mQuestionsBean.setStudentAnswer(studentAnswer.toString());
                break;
            case 3:
                try {
                    // Index 0 maps to OPTIONS[1] and any other number maps to OPTIONS[0]: "0"
                    // gives OPTIONS[1], while "1" or "5" gives OPTIONS[0]. A non-numeric value is
                    // written back unchanged.
                    if (isNumeric(mQuestionsBean.getAnswer())){
                        int i = Integer.parseInt(mQuestionsBean.getAnswer())==0?1:0;
                        mQuestionsBean.setAnswer(FinalValue.OPTIONS[i]);
                    }else {
                        mQuestionsBean.setAnswer(mQuestionsBean.getAnswer());
                    }
                    if (!TextUtils.isEmpty(mQuestionsBean.getStudentAnswer())){
                        if (isNumeric(mQuestionsBean.getStudentAnswer())){
                            int a = Integer.parseInt(mQuestionsBean.getStudentAnswer())==0?1:0;
                            mQuestionsBean.setStudentAnswer(FinalValue.OPTIONS[a]);
                        }else {
                            mQuestionsBean.setStudentAnswer(mQuestionsBean.getStudentAnswer());
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 4:
            case 5:
                // Rebuilds answerList with one entry per existing position, so the page gets
                // exactly as many slots as the question already had.
                if (!TextUtils.isEmpty(mQuestionsBean.getStudentAnswer())){
                    List<QuestionsBean.AnswerListBean> answerListBeans = new ArrayList<>(mQuestionsBean.getAnswerList().size());
                    String json = mQuestionsBean.getStudentAnswer();
                    Gson gson = new Gson();
                    // Here the student answer is a JSON array of BeanInput. Each slot takes the
                    // content of the entry whose sortOrder string equals the slot's index, and the
                    // last match wins. With three slots and [{sortOrder:"1",content:"x"}], the
                    // slots hold "", "x", "".
                    List<BeanInput> list = gson.fromJson(json,new TypeToken<ArrayList<BeanInput>>(){}.getType());
                    for (int i=0;i<mQuestionsBean.getAnswerList().size();i++){
                        QuestionsBean.AnswerListBean answerListBean = new QuestionsBean.AnswerListBean();
                        answerListBean.setContent("");
                        answerListBean.setSortOrder(i);
                        for (BeanInput beanInput:list){
                            if (beanInput.getSortOrder().equals(""+i)){
                                answerListBean.setContent(beanInput.getContent());
                            }
                        }
                        answerListBeans.add(answerListBean);
                    }
                    mQuestionsBean.setAnswerList(answerListBeans);
                }else {
                    List<QuestionsBean.AnswerListBean> answerListBeans = new ArrayList<>(mQuestionsBean.getAnswerList().size());
                    for (int i=0;i<mQuestionsBean.getAnswerList().size();i++){
                        QuestionsBean.AnswerListBean answerListBean = new QuestionsBean.AnswerListBean();
                        answerListBean.setContent("");
                        answerListBean.setSortOrder(i);
                        answerListBeans.add(answerListBean);
                    }
                    mQuestionsBean.setAnswerList(answerListBeans);
                }
                break;
            case 7:
                // Builds one numbered line per answerList entry: entries "2" and "text" give "1.
                // OPTIONS[2]\n2. text\n".
                for (int i=0;i<mQuestionsBean.getAnswerList().size();i++){
                    if (!TextUtils.isEmpty(mQuestionsBean.getAnswerList().get(i).getOptionSelectContent())
                            && isNumeric(mQuestionsBean.getAnswerList().get(i).getOptionSelectContent())){
                        answer.append(i + 1).append(". ").append(FinalValue.OPTIONS[Integer.parseInt(mQuestionsBean.getAnswerList().get(i).getOptionSelectContent())]).append("\n");
                    }else {
                        answer.append(i + 1).append(". ").append(mQuestionsBean.getAnswerList().get(i).getOptionSelectContent()).append("\n");
                    }
                }
                mQuestionsBean.setAnswer(answer.toString());
                if (!TextUtils.isEmpty(mQuestionsBean.getStudentAnswer())){
                    int i = 0;
                    // The token's position gives its number, counted from 1. "-1" is checked first
                    // because isNumeric rejects the minus sign, so it would otherwise be printed
                    // verbatim without a number. It yields a numbered blank line, and other
                    // non-numeric tokens are appended without a number.
                    for (String a : mQuestionsBean.getStudentAnswer().split(",")){
                        i++;
                        if ("-1".equals(a)){
                            studentAnswer.append(i).append(". ").append("\n");
                        }else if (isNumeric(a)){
                            studentAnswer.append(i).append(". ").append(FinalValue.OPTIONS[Integer.parseInt(a)]).append("\n");
                        }else {
                            studentAnswer.append(a).append("\n");
                        }
                    }
                    mQuestionsBean.setStudentAnswer(studentAnswer.toString());
                }
                if (mQuestionsBean.getMatchSelectContentList()!=null&&mQuestionsBean.getMatchSelectContentList().size()>0){
                    for (MatchSelectContentBean.MatchAnswerContentBean matchAnswerContentBean : mQuestionsBean.getMatchSelectContentList()){
                       matchAnswerContentBean.setOptionSelectContent(matchAnswerContentBean.getOptionSelectContent());
                       matchAnswerContentBean.setOptionAnswerContent(matchAnswerContentBean.getOptionAnswerContent());
                       matchAnswerContentBean.setOptionContent(matchAnswerContentBean.getOptionContent());
                    }
                }
                break;
            case 8:
            case 9:
            case 11:
                // Each sub-question is rewritten according to its own sub-type string: "1" is a
                // single index, "2" is comma-separated indexes, and "3" uses the same 0 to
                // OPTIONS[1] mapping as type 3.
                for (int i=0;i<mQuestionsBean.getSubQuestionBeans().size();i++){
                    SubQuestionsBean.SubQuestionBean subQuestionBean = mQuestionsBean.getSubQuestionBeans().get(i);
                    switch (subQuestionBean.getSubQuestionType()){
                        case "1":
                            String questionAnswer = "";
                            String studentAnswer1 = "";
                            if (!TextUtils.isEmpty(subQuestionBean.getQuestionAnswer())){
                                if (isNumeric(subQuestionBean.getQuestionAnswer())){
                                    questionAnswer = FinalValue.OPTIONS[Integer.parseInt(subQuestionBean.getQuestionAnswer())];
                                }else {
                                    questionAnswer = subQuestionBean.getQuestionAnswer();
                                }
                            }
                            if (!TextUtils.isEmpty(subQuestionBean.getStudentAnswer())){
                                if (isNumeric(subQuestionBean.getStudentAnswer())){
                                    studentAnswer1 = FinalValue.OPTIONS[Integer.parseInt(subQuestionBean.getStudentAnswer())];
                                }else {
                                    studentAnswer1 = subQuestionBean.getStudentAnswer();
                                }
                            }
                            subQuestionBean.setQuestionAnswer(questionAnswer);
                            subQuestionBean.setStudentAnswer(studentAnswer1);
                            break;
                        case "2":
                            StringBuilder stringBuilder = new StringBuilder();
                            StringBuilder stringBuilder1 = new StringBuilder();
                            // The options are joined with no separator: "0,2" becomes OPTIONS[0]
                            // followed directly by OPTIONS[2].
                            for (String a : subQuestionBean.getQuestionAnswer().split(",")){
                                if (isNumeric(a)){
                                    stringBuilder.append(FinalValue.OPTIONS[Integer.parseInt(a)]);
                                }else {
                                    stringBuilder.append(a);
                                }
                            }
                            subQuestionBean.setQuestionAnswer(stringBuilder.toString());
                            if (!TextUtils.isEmpty(subQuestionBean.getStudentAnswer())){
                                for (String a : subQuestionBean.getStudentAnswer().split(",")){
                                    if (isNumeric(a)){
                                        stringBuilder1.append(FinalValue.OPTIONS[Integer.parseInt(a)]);
                                    }else {
                                        stringBuilder1.append(a);
                                    }
                                }
                                subQuestionBean.setStudentAnswer(stringBuilder1.toString());
                            }
                            break;
                        case "3":
                            String questionAnswer2 = "";
                            String studentAnswer2 = "";
                            // The setters sit after the parsing inside the try, so if parsing
                            // fails this sub-question keeps its original values.
                            try {
                                if (!TextUtils.isEmpty(subQuestionBean.getQuestionAnswer())){
                                    if (isNumeric(subQuestionBean.getQuestionAnswer())){
                                        int i1 = Integer.parseInt(subQuestionBean.getQuestionAnswer())==0?1:0;
                                        questionAnswer2 = FinalValue.OPTIONS[i1];
                                    }else {
                                        questionAnswer2 = subQuestionBean.getQuestionAnswer();
                                    }

                                }
                                if (!TextUtils.isEmpty(subQuestionBean.getStudentAnswer())){
                                    if (isNumeric(subQuestionBean.getStudentAnswer())){
                                        int a = Integer.parseInt(subQuestionBean.getStudentAnswer())==0?1:0;
                                        studentAnswer2 = FinalValue.OPTIONS[a];
                                    }else {
                                        studentAnswer2 = subQuestionBean.getStudentAnswer();
                                    }
                                }
                                subQuestionBean.setQuestionAnswer(questionAnswer2);
                                subQuestionBean.setStudentAnswer(studentAnswer2);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                    // Sets click on each subAnswerList entry whose option letter appears among the
                    // comma-separated student tokens. The student answer stands converted to letters
                    // here (sub-type "2" joins them, so a token may hold several).
                    if (!TextUtils.isEmpty(subQuestionBean.getStudentAnswer())){
                        String[] studentAnswers = subQuestionBean.getStudentAnswer().split(",");
                        for (int j=0;j<subQuestionBean.getSubAnswerList().size();j++){
                            QuestionsBean.AnswerListBean bean = subQuestionBean.getSubAnswerList().get(j);
                            for (String studentAnswer2:studentAnswers){
                                // Entry j is compared with OPTIONS[j], so the order of the
                                // sub-answer list must match the order of OPTIONS.
                                if (studentAnswer2.contains(FinalValue.OPTIONS[j])){
                                    bean.setClick(true);
                                }
                            }
                        }
                    }
                }
                // Nothing is appended to answer or studentAnswer in this branch, so both top-level
                // fields are stored as empty strings.
                mQuestionsBean.setAnswer(answer.toString());
                mQuestionsBean.setStudentAnswer(studentAnswer.toString());
                break;
            case 6:
            case 10:
                // Gson leaves null fields out of its output, so setting an empty list makes the
                // page receive [] for the student documents.
                ArrayList<QuestionsBean.QuestionDocBean> docBeans = new ArrayList<>();
                if (mQuestionsBean.getStuQuestionDocAnswer()==null){
                    mQuestionsBean.setStuQuestionDocAnswer(docBeans);
                }
                break;
            default:
                break;
        }

        // Runs after the switch, so it also covers the rewritten answer. It renames data-url
        // attributes to href in the HTML fields so the page renders them as ordinary links.
        if (!TextUtils.isEmpty(mQuestionsBean.getTitle())){
            String s = mQuestionsBean.getTitle().replaceAll("data-url", "href");
            mQuestionsBean.setTitle(s);
        }
        if (!TextUtils.isEmpty(mQuestionsBean.getAnswer())) {
            String s = mQuestionsBean.getAnswer().replaceAll("data-url", "href");
            mQuestionsBean.setAnswer(s);
        }
        if (!TextUtils.isEmpty(mQuestionsBean.getResultAnalysis())) {
            String s = mQuestionsBean.getResultAnalysis().replaceAll("data-url", "href");
            mQuestionsBean.setResultAnalysis(s);
        }
        // Must come last: initData serializes mQuestionsBean once the page loads, so every rewrite
        // above has to be finished first.
        initWebView();
    }

    private void initWebView(){
        // The view and its settings are built only once; later calls repeat only the clients and
        // the page load on the existing view.
        if (mX5WebView == null) {
            try {
                // A NullPointerException during construction is only logged, which leaves
                // mX5WebView null for the lines that follow.
                mX5WebView = new X5WebView(mContext, null);
            } catch (NullPointerException e) {
                KLog.e(e.getMessage());
            }
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams
                    .MATCH_PARENT));
            com.tencent.smtt.sdk.WebSettings settings = mX5WebView.getSettings();
            settings.setAllowFileAccess(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(false);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setGeolocationEnabled(false);
            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            // The cache, database and geolocation paths are private app directories obtained from
            // getDir with mode 0.
            settings.setAppCachePath(mContext.getDir("appcache", 0).getPath());
            settings.setDatabasePath(mContext.getDir("databases", 0).getPath());
            settings.setGeolocationDatabasePath(mContext.getDir("geolocation", 0)
                    .getPath());
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            WebView.setWebContentsDebuggingEnabled(false);
        }

        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Data is pushed only after loading finishes, because initContent exists only once
                // the page's script has run. This runs on every finished load, so returning to the
                // page with goBack sends the data again.
                initData();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (s.contains("ssykt")){
                    ARouter.getInstance()
                            .build("/resource_center/ResActivity")
                            .withString("ykt_url","ssykt"+s.split("/ssykt")[1])
                            .withInt("ykt_type",1)
                            .navigation();
                }else {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("ykt_url",s);
                    startActivity(intent);
                }

                // Returning true keeps this web view on the question page in both cases.
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {


                // Only http(s) requests to icve hosts are fetched here, so that they carry the
                // Referer header; all other requests get the default handling.
                if(isIcveUrl(s)){
                    HttpURLConnection connection = null;
                    try {
                        URL url = new URL(s);
                        connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestProperty("Referer", "https://file.icve.com.cn");
                        connection.setRequestMethod("GET");
                        // Follow a redirect manually so the Referer header is sent again
                        if (connection.getResponseCode() != 200) {
                            String newUrl = connection.getHeaderField("Location");
                            URL redirectUrl = new URL(newUrl);
                            // Only a redirect to http or https is followed; returning null leaves
                            // the request to the web view's own loading.
                            if (!"http".equalsIgnoreCase(redirectUrl.getProtocol())
                                    && !"https".equalsIgnoreCase(redirectUrl.getProtocol())) {
                                return null;
                            }
                            connection = (HttpURLConnection) redirectUrl.openConnection();
                            connection.setRequestProperty("Referer", "https://file.icve.com.cn");
                            connection.setRequestMethod("GET");
                        }
                        // Uses the Content-Encoding header when present, otherwise the name of the
                        // platform default charset.
                        String encoding;
                        if(connection.getContentEncoding()!=null)
                            encoding = connection.getContentEncoding();
                        else
                            encoding = Charset.defaultCharset().displayName();
                        String mimeType = connection.getContentType();
                        InputStream inputStream = connection.getInputStream();
                        // The connection is not disconnected here because the web view still reads
                        // from its input stream.
                        return new WebResourceResponse(mimeType, encoding, inputStream);

                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                return super.shouldInterceptRequest(webView, s);
            }
        });

        mX5WebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Uri mUri = Uri.parse(message);
                if ("js".equals(mUri.getScheme())) {
                    if ("webView".equals(mUri.getAuthority())) {
                        String index = mUri.getQueryParameter("index");
                        String answer = mUri.getQueryParameter("answer");
                        String questionType = mUri.getQueryParameter("questionType");
                        submitAnswer(questionType,index,answer);
                        // Confirming returns "true" to the page's prompt call.
                        result.confirm("true");
                    }
                    Log.e("onJsPrompt: ",message);
                    // Every js: message is consumed, so no prompt dialog appears even when the
                    // authority is not webView.
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        mX5WebView.loadUrl(mBaseUrl);

    }

    private void initData() {
        // The heading joins getHzSort and the section title with "、": "1" and "Reading" give
        // "1、Reading".
        mQuestionsBean.setBigQuestionTitle(mBigQuestionsBean.getHzSort()+"、"+mBigQuestionsBean.getTitle());
        Gson gson = new Gson();
        String json = gson.toJson(mQuestionsBean);
        // The JSON is inlined as a JavaScript object literal argument to initContent, not as a
        // quoted string.
        mX5WebView.loadUrl("javascript:initContent("+json+")");
    }
    /**
     * Only the four attachment and correct-answer view labels do anything: each passes answer as
     * ykt_url to the resource screen. Any other questionType is ignored.
     */
    private void submitAnswer(String questionType, String index,String answer) {
        switch (questionType) {
            case "查看教师附件":
            case "查看正确答案":
            case "查看附件":
            case "查看教师参考附件":
                ARouter.getInstance()
                        .build("/resource_center/ResActivity")
                        .withString("ykt_url",answer)
                        .withInt("ykt_type",1)
                        .navigation();
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is removed from its container before being destroyed, and nulling
        // mX5WebView makes the next initWebView build a new one.
        if (mViewParent!=null){
            mViewParent.removeAllViews();
            mViewParent = null;
        }
        if (mX5WebView!=null){
            mX5WebView.destroyDrawingCache();
            mX5WebView.destroy();
            mX5WebView = null;
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // On "onBack", history within the web view is used first, and only at its start is the
        // event re-posted with key "BACK". Changing the key on the same object keeps this handler
        // from acting again on its own re-post.
        if (event.getKey().equals("onBack")){
            if (mX5WebView.canGoBack()){
                mX5WebView.goBack();
            }else {
                event.setKey("BACK");
                EventBus.getDefault().post(event);
            }
        }
    }
    /**
     * Matches icve.com or icve.com.cn with any subdomains, ignoring case. matches() must cover the
     * whole host, so "file.icve.com.cn" passes and "icve.com.example.org" does not.
     */
    private static final Pattern ICVE_HOST = Pattern.compile("(?:[^.]+\\.)*icve\\.com(?:\\.cn)?", Pattern.CASE_INSENSITIVE);

    /**
     * Returns false for a null URL, for any scheme other than http or https, and for URIs without
     * a host.
     */
    private static boolean isIcveUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        return ICVE_HOST.matcher(host).matches();
    }

    /**
     * True for strings of digits only, including the empty string; signs and spaces fail, so "-1"
     * and " 2" are not numeric. The pattern is compiled anew on each call.
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

}

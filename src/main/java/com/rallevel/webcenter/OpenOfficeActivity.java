/*
 * Displays a local office or PDF document that another app hands over with an ACTION_VIEW intent.
 * onCreate turns the intent's Uri into a file system path with handleFilePath, falling back to
 * rewriting the Uri path. It then sets the toolbar title from the file name and builds a
 * TbsReaderView that opens the path, using the file extension as the type. handleFilePath covers
 * document Uris from the media, downloads and external storage providers, plain content Uris
 * through a ContentResolver query, and file Uris. A new intent sent to a running instance restarts
 * the activity, so the new file goes through the same path.
 */
package com.rallevel.webcenter;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.TbsReaderView;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.utils.Cache_Url;

@Route(path = "/web_center/OpenOfficeActivity")
public class OpenOfficeActivity extends BaseActivity {


    @BindView(R2.id.fl_content)
    FrameLayout mViewParent;
    @BindView(R2.id.loading)
    ProgressBar mLoading;

    private TbsReaderView mX5WebView;
    private String filePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_common_webview_header);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {

            Uri uri = intent.getData();
            if (uri != null) {
                filePath = handleFilePath(uri);
                // Both null and "" from handleFilePath count as unresolved here.
                if (TextUtils.isEmpty(filePath)) {
                    String path = uri.getPath();
                    if (path != null) {
                        // Example: the Uri path /external_storage_root/docs/a.pdf becomes
                        // Cache_Url.currentBasePath + /docs/a.pdf.
                        filePath = path.replace("/external_storage_root", Cache_Url.currentBasePath);
                    }
                }
            }
        }
        KLog.e(filePath);
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {

        super.initTopView();
        // The title is the file name without its extension, e.g. "report" for .../report.docx.
        mToolTitle.setText(FileUtils.getFileNameNoExtension(filePath));
    }

    @Override
    public void initView() {
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mX5WebView.onStop();
    }

    /**
     * 文档浏览控件
     */
    private void initWebView() {
        // The reader view is created only once and fills its parent (-1 means MATCH_PARENT).
        if (mX5WebView == null) {
            mX5WebView = new TbsReaderView(this, (actionType, resultCode, v) -> {

            });
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(-1, -1));
        }
        // 加载本地文件，例如 .pdf,.doc 等等
        if (TextUtils.isEmpty(filePath)) {
            // Without a path, the empty reader is left showing.
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        // tempPath gives the reader a working directory on external storage.
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // preOpen is asked about the extension first; openFile only runs when it reports the type
        // as supported.
        boolean isOpen = mX5WebView.preOpen(getFileType(filePath), false);
        KLog.e(isOpen);
        if (isOpen) {
            mX5WebView.openFile(bundle);
        }
    }

    private String getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        // The last dot wins: "a.v2.pdf" gives "pdf", and a name without a dot gives "".
        int dot = fileName.lastIndexOf('.');
        if ((dot > -1)) {
            return fileName.substring(dot + 1);
        }
        return "";
    }

    /**
     * 处理文件路径
     */
    @TargetApi(19)
    private String handleFilePath(Uri contentUri) {

        String docId;
        String type;
        if (TextUtils.isEmpty(contentUri.getScheme())) {
            return null;
        }
// document uri，比如 content://com.android.providers.media.documents/document/image%3A235700
        if (DocumentsContract.isDocumentUri(this, contentUri)) {
            if (isMediaDocument(contentUri)) {
                docId = DocumentsContract.getDocumentId(contentUri);
                // 将docID分割
                String[] split = docId.split(":");
                // 获得在数据库中检索的ID
                String selection = BaseColumns._ID + " = ?";
                // A docId like "image:235700" splits into the type "image" and the row id
                // "235700", which becomes the _ID argument of the query.
                String[] selectionArgs = new String[]{split[1]};
                // 获得docID的类型
                type = DocumentsContract.getDocumentId(contentUri).split(":")[0];
                // 获取相应类型的Uri
                if (type.equals("music")) {//音频
                    // 通过ContentProvider查询文件路径
                    return getFilePath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
                } else if (type.equals("movie")) {//视频
                    return getFilePath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
                } else if (type.equals("image")) {//图片
                    return getFilePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
                }

            } else if (isDownloadsDocument(contentUri)) {//下载内容
                String id = DocumentsContract.getDocumentId(contentUri);
                // Returns the part after the first colon; with no colon, indexOf gives -1, so the
                // whole id is returned.
                return id.substring(id.indexOf(":") + 1);
            } else if (isExternalStorageDocument(contentUri)) {
                // Example: the id "primary:Docs/a.pdf" gives the external storage directory plus
                // "/Docs/a.pdf"; the volume part before the colon is dropped.
                return Environment.getExternalStorageDirectory() + "/" + DocumentsContract.getDocumentId(contentUri).split(":")[1];
            }
// 普通 content uri：content://media/external/images/media/235700
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(contentUri.getScheme())) {
            try {
                // Queries the Uri itself with no selection and reads its DATA column.
                return getFilePath(contentUri, null);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }

        return null;
    }

    /**
     * 通过Content Provider进行查询
     */
    private String getFilePath(Uri content, String selection) {
        return getFilePath(content, selection, null);
    }

    /**
     * Returns null when the query yields no cursor or no row, and "" when the first row's DATA
     * value cannot be read; the cursor is closed on both paths where it exists.
     */
    private String getFilePath(Uri content, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // 参数1：需要查询的Uri
        // 参数2：查询字段
        // 参数3：筛选语句
        // 参数4：查询条件（可省略）
        // 参数5：排序（可省略，在这里省略了）
        cursor = getContentResolver().query(content, null, selection, selectionArgs, null);
        String path = "";
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                try {
                    // If reading DATA throws CursorIndexOutOfBoundsException, the exception is
                    // swallowed and path stays "".
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                } catch (CursorIndexOutOfBoundsException exception) {
                }
                cursor.close();
                return path;
            }
            cursor.close();
        }
        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Finishing and restarting with the new intent reruns onCreate, so the new Uri is resolved
        // and opened from scratch.
        finish();
        startActivity(intent);
    }
}

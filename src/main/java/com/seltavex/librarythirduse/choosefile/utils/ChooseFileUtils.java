/*
 * Opens the image, video, audio, document or any-path picker screen and turns its result back into
 * a list of file paths. Each picker is started for a result under its own request code: image 256,
 * video 512, audio 768, file 1024, all 1280. getFilePath switches on those same codes, so the
 * caller must hand it the requestCode, resultCode and Intent from its own onActivityResult. The
 * Fragment and Activity overloads build the same intents except for the file picker's limits.
 */
package com.seltavex.librarythirduse.choosefile.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.seltavex.imagepicker.filepicker.allpath.AllPathActivity;
import com.seltavex.imagepicker.filepicker.allpath.FileBean;
import com.seltavex.imagepicker.filepicker.chooseaudio.AudioPickActivity;
import com.seltavex.imagepicker.filepicker.choosefile.NormalFilePickActivity;
import com.seltavex.imagepicker.filepicker.chooseimage.ImagePickActivity;
import com.seltavex.imagepicker.filepicker.choosevideo.VideoPickActivity;
import com.seltavex.imagepicker.filepicker.filter.entity.AudioFile;
import com.seltavex.imagepicker.filepicker.filter.entity.ImageFile;
import com.seltavex.imagepicker.filepicker.filter.entity.NormalFile;
import com.seltavex.imagepicker.filepicker.filter.entity.VideoFile;
import com.seltavex.library_utils.KLog;

import java.util.ArrayList;
import java.util.List;

public class ChooseFileUtils {
    /**
     * Started from the fragment, so the result is delivered to the fragment's onActivityResult,
     * not the host activity's. maxNumber caps how many items the image, video and audio pickers
     * allow.
     */
    public static void chooseType(Fragment context, FileType type, boolean isNeedCamera, boolean isNeedVideoPlayer, int maxNumber) {
        // A detached fragment has no activity to build the Intent from, so the call only logs and
        // launches nothing.
        if (context.getActivity() == null) {
            KLog.e("xxxx", "null");
            return;
        }
        switch (type) {
            case IMAGE:
                try {
                    Intent intent = new Intent(context.getActivity(), ImagePickActivity.class);
                    intent.putExtra("IsNeedCamera", isNeedCamera);
                    // The isNeedVideoPlayer flag is reused here as the image picker's pager
                    // option.
                    intent.putExtra("IsNeedImagePager", isNeedVideoPlayer);
                    intent.putExtra("MaxNumber", maxNumber);
                    intent.putExtra("isNeedFolderList", true);
                    // An ActivityNotFoundException from this launch is swallowed, so the caller
                    // gets no result and no error.
                    context.startActivityForResult(intent, 256);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case VIDEO:
                try {
                    Intent intent = new Intent(context.getActivity(), VideoPickActivity.class);
                    intent.putExtra("IsNeedCamera", isNeedCamera);
                    intent.putExtra("isneedvideoplayer", isNeedVideoPlayer);
                    intent.putExtra("MaxNumber", maxNumber);
                    intent.putExtra("isNeedFolderList", true);
                    context.startActivityForResult(intent, 512);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case FILE:
                // Unlike the Activity overload, this variant always limits the choice to one file
                // and leaves "txt" out of the accepted suffixes.
                Intent intent = new Intent(context.getActivity(), NormalFilePickActivity.class);
                intent.putExtra("MaxNumber", 1);
                intent.putExtra("isNeedFolderList", true);
                intent.putExtra("Suffix", new String[]{"xlsx", "xls", "doc", "docx", "ppt", "pptx", "pdf"});
                context.startActivityForResult(intent, 1024);
                break;

            case AUDIO:
                Intent intent2 = new Intent(context.getActivity(), AudioPickActivity.class);
                // isNeedCamera is passed on as the audio picker's recorder switch.
                intent2.putExtra("IsNeedRecorder", isNeedCamera);
                intent2.putExtra("MaxNumber", maxNumber);
                intent2.putExtra("isNeedFolderList", true);
                context.startActivityForResult(intent2, 768);
                break;
            case ALL:
                // The all-paths picker receives no extras, so none of the flags or maxNumber apply
                // to it.
                Intent intent3 = new Intent(context.getActivity(), AllPathActivity.class);
                context.startActivityForResult(intent3, 1280);
                break;
        }
    }

    /**
     * Same request codes and extras as the Fragment overload. The file picker here honours
     * maxNumber and also accepts "txt". The null check guards the activity argument itself.
     */
    public static void chooseType(Activity context, FileType type, boolean isNeedCamera, boolean isNeedVideoPlayer, int maxNumber) {
        if (context == null) {
            KLog.e("xxxx", "null");
            return;
        }
        switch (type) {
            case IMAGE:
                try {
                    Intent intent = new Intent(context, ImagePickActivity.class);
                    intent.putExtra("IsNeedCamera", isNeedCamera);
                    intent.putExtra("IsNeedImagePager", isNeedVideoPlayer);
                    intent.putExtra("MaxNumber", maxNumber);
                    intent.putExtra("isNeedFolderList", true);
                    context.startActivityForResult(intent, 256);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case VIDEO:
                try {
                    Intent intent = new Intent(context, VideoPickActivity.class);
                    intent.putExtra("IsNeedCamera", isNeedCamera);
                    intent.putExtra("isneedvideoplayer", isNeedVideoPlayer);
                    intent.putExtra("MaxNumber", maxNumber);
                    intent.putExtra("isNeedFolderList", true);
                    context.startActivityForResult(intent, 512);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case FILE:
                Intent intent = new Intent(context, NormalFilePickActivity.class);
                intent.putExtra("MaxNumber", maxNumber);
                intent.putExtra("isNeedFolderList", true);
                intent.putExtra("Suffix", new String[]{"xlsx", "xls", "doc", "docx", "ppt", "pptx", "pdf", "txt"});
                context.startActivityForResult(intent, 1024);
                break;
            case AUDIO:
                Intent intent2 = new Intent(context, AudioPickActivity.class);
                intent2.putExtra("IsNeedRecorder", isNeedCamera);
                intent2.putExtra("MaxNumber", maxNumber);
                intent2.putExtra("isNeedFolderList", true);
                context.startActivityForResult(intent2, 768);
                break;
            case ALL:
                Intent intent3 = new Intent(context, AllPathActivity.class);
                context.startActivityForResult(intent3, 1280);
                break;
        }
    }

    /**
     * Collects the getPath or getFilePath of each parcelable the picker returned, keeping the
     * picker's order. For example, requestCode 512 with RESULT_OK and two VideoFile entries yields
     * their two paths. Any other request code, or any result other than RESULT_OK, yields an empty
     * list.
     */
    public static ArrayList<String> getFilePath(Context content, int requestCode, int resultCode, Intent data) {
        List<String> strings = new ArrayList<>();

        switch (requestCode) {
            case 256:
                if (resultCode == Activity.RESULT_OK) {
                    // Each picker returns its items under its own extra key. Reading the wrong key
                    // for a request code would give no list.
                    ArrayList<ImageFile> files = data.getParcelableArrayListExtra("ResultPickImage");
                    for (ImageFile file : files) {
                        strings.add(file.getPath());
                    }
                }
                break;
            case 512:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<VideoFile> files = data.getParcelableArrayListExtra("ResultPickVideo");
                    for (VideoFile file : files) {
                        strings.add(file.getPath());
                    }
                }
                break;
            case 768:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<AudioFile> files = data.getParcelableArrayListExtra("ResultPickAudio");
                    for (AudioFile file : files) {
                        strings.add(file.getPath());
                    }
                }
                break;
            case 1024:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<NormalFile> files = data.getParcelableArrayListExtra("ResultPickFILE");
                    for (NormalFile file : files) {
                        strings.add(file.getPath());
                    }
                }
                break;
            case 1280:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<FileBean> files = data.getParcelableArrayListExtra("ResultPickALL");
                    for (FileBean file : files) {
                        strings.add(file.getFilePath());
                    }
                }
                break;
        }

        // The cast holds because strings was created as an ArrayList.
        return (ArrayList<String>) strings;
    }

}

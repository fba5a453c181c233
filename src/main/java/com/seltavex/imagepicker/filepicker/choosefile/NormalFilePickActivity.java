/*
 * Plugs the whole files collection on external storage into the shared picker and narrows it in
 * accept to paths ending with one of the suffixes passed under "Suffix". The picked files are
 * returned as NormalFile items under "ResultPickFILE".
 */
package com.seltavex.imagepicker.filepicker.choosefile;

import android.net.Uri;
import android.provider.MediaStore;

import com.seltavex.imagepicker.filepicker.BaseFilePickActivity;
import com.seltavex.imagepicker.filepicker.filter.entity.NormalFile;

import java.util.Locale;

/**
 * Picks documents of the phone whose suffix is one of "Suffix" (all when none given); answers
 * them under "ResultPickFILE".
 */
public class NormalFilePickActivity extends BaseFilePickActivity<NormalFile> {

    public static final String SUFFIX = "Suffix";

    @Override
    protected Uri collection() {
        return MediaStore.Files.getContentUri("external");
    }

    @Override
    protected NormalFile newFile() {
        return new NormalFile();
    }

    @Override
    protected String resultKey() {
        return "ResultPickFILE";
    }

    @Override
    protected String title() {
        return "选择文件";
    }

    @Override
    protected boolean accept(String path) {
        // Suffixes are given without the dot and matched ignoring case. With {"pdf", "DOC"},
        // "/x/Report.Doc" passes and "/x/notes.txt" does not. A missing or empty array accepts
        // everything.
        String[] suffixes = getIntent().getStringArrayExtra(SUFFIX);
        if (suffixes == null || suffixes.length == 0) {
            return true;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (lower.endsWith("." + suffix.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}

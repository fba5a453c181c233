/*
 * Shows a dialog with an invite code as text and a code image, either of which may be set before
 * or after the dialog is shown. Setters store the value in a field and push it to the view only
 * once the view exists; onCreate finds the views and then replays the stored values. The setters
 * return the dialog, so calls can be chained.
 */
package com.rallevel.app_zjy.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.app_zjy.R;

public class InvitationAuditDialog extends Dialog{

    private TextView mTvInviteCode;
    private ImageView mImCode;
    private String mTvInviteCodeContent;
    private Bitmap mImdrawable;


    public InvitationAuditDialog(Context context, Class<InvitationAuditDialog> dialogClass) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_invitation_audit_dialog);
        setCanceledOnTouchOutside(true);
        mTvInviteCode = findViewById(R.id.tv_invite_code);
        mImCode = findViewById(R.id.im_code);
        // Setters called before onCreate found no views and only stored their value, so this
        // replay is what puts those values on screen.
        setCodeText(mTvInviteCodeContent);
        setCodeImage(mImdrawable);

    }

    public InvitationAuditDialog setCodeText(String tvInviteCode) {
        mTvInviteCodeContent = tvInviteCode;
        // A null value is stored but leaves the text already on screen unchanged.
        if (mTvInviteCodeContent !=null){
            if (mTvInviteCode != null) {
                mTvInviteCode.setText(mTvInviteCodeContent);
            }
        }
        return this;
    }

    public InvitationAuditDialog setCodeImage(Bitmap imDrawable) {
        mImdrawable = imDrawable;
        if (mImdrawable !=null){
            if (mImCode != null) {
                mImCode.setImageBitmap(mImdrawable);
            }
        }
        return this;
    }
}

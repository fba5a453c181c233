/*
 * Plays the WeChat app's part in sign-in and binding: it sends WXEntryActivity a SendAuth answer
 * through the SDK's channel and follows the requests that come after. The code is traded for an
 * access token, the token for the user info, and the union id is then used either to sign in or,
 * when a user is already signed in, to bind the account. The fixtures folder is a field so that
 * one test can switch the server's answers to an unbound account.
 */
package com.rallevel.usercenter.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.login.LoginActivity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.ykt.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/**
 * The WeChat app's answer to the sign-in request (UC-04 from login, UC-26 from Mine). The WeChat
 * app can't be had: the test plays its part and sends WXEntryActivity a SendAuth answer with a code.
 */
public class WXEntryActivityTest extends UserCenterTestSupport {

    /**
     * fixtures() returns this field, so changing it changes the answers of the server started
     * after the change.
     */
    private String folder = "usercenter";

    @Override
    protected String fixtures() {
        return folder;
    }

    /** What the WeChat app does: its SendAuth answer, through the SDK's channel, to the app's WXEntryActivity. */
    private static WXEntryActivity weChatAnswers(String code) {
        // The code is the only value that travels on into the token request; the state string is
        // sent as it stands.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_xb_live_state";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key and value mark the bundle as an SDK message, and targetPkgName names the
        // package whose WXEntryActivity receives it.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.seltavex.ykt";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Sending starts the entry activity, which is taken from the started activities.
        return startedActivity(WXEntryActivity.class);
    }

    /** UC-04: a bound WeChat account is signed in: home opens, the login screen closes. */
    @Test
    public void boundWeChatAccountSignsIn() {
        LoginActivity login = route("/user_center/loginActivity", null, LoginActivity.class);
        // The login screen stays open behind the entry activity, so that its closing can be
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        WXEntryActivity entry = weChatAnswers("wx-code-1");

        // The requests follow a fixed chain: the code gets an access token and an openid, these
        // get the user info, and the union id from that info is sent to the platform's login.
        Map<String, String> token = awaitRequest("wechat/sns/oauth2/access_token").form();
        assertEquals("wx-code-1", token.get("code"));
        assertEquals("authorization_code", token.get("grant_type"));
        Map<String, String> user = awaitRequest("wechat/sns/userinfo").form();
        assertEquals("wx-access-1", user.get("access_token"));
        assertEquals("wx-open-1", user.get("openid"));
        assertEquals("wx-union-1", awaitRequest("newmobileapi/wachatlogin/waChatLogin").form().get("unionid"));
        // A bound account starts the main activity with the teacher's role and token stored, and
        // both the entry screen and the login screen finish.
        assertEquals("com.seltavex.ykt.MainActivity", nextStarted());
        assertEquals(0, GlobalVariables.getRole());
        assertEquals("token-tea", GlobalVariables.getToken());
        assertTrue(entry.isFinishing());
        assertTrue(login.isFinishing());
    }

    /** UC-04: an unbound WeChat account goes to the binding screen, which greets it by its nickname. */
    @Test
    public void unboundWeChatAccountGoesToBinding() throws Exception {
        // The folder is changed before the server is restarted, so the new server answers with the
        // unbound account's fixtures.
        folder = "usercenter/wechat-unbound";
        stopServer();
        startServer();

        WXEntryActivity entry = weChatAnswers("wx-code-1");

        assertEquals("wx-union-1", awaitRequest("newmobileapi/wachatlogin/waChatLogin").form().get("unionid"));
        WeChatLoginActivity binding = startedActivity(WeChatLoginActivity.class);
        // The binding screen shows the WeChat nickname that came back from the user info.
        assertTrue(texts(binding).contains("小李"));
        assertTrue(entry.isFinishing());
    }

    /** UC-26: a signed-in user's answer binds WeChat to the account and shows the platform's message. */
    @Test
    public void signedInUserBindsWeChat() {
        // With a user signed in, the same answer takes the binding path.
        signIn(0);

        WXEntryActivity entry = weChatAnswers("wx-code-1");

        Map<String, String> form = awaitRequest("newmobileapi/wachatlogin/bindingWaChatByUserId").form();
        assertEquals("tea001", form.get("userId"));
        assertEquals("wx-union-1", form.get("weChatUnionId"));
        assertEquals("小李", form.get("weChatName"));
        assertEquals("绑定成功", toast());
        assertTrue(entry.isFinishing());
        // The binding path never sends the platform login request.
        assertNull(server.last("waChatLogin"));
    }
}

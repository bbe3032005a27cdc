/*
 * Runs the phone login through UserModel against a stub server that is started before each test
 * and stopped after it. Each test first asks for a check code, which the server records for the
 * phone, and then logs in. With the recorded code, the response carries the phone's account. With
 * any other code, the call throws an HTTP error, and wrapping it in ETCException must give the
 * server's code 1003 and its message.
 */
package com.renrador.park.model;

import com.renrador.park.R;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.UserLoginResponse;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The phone login as the model layer runs it: UserModel -> ApiClient -> stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginChainTest {

    /**
     * The phone whose account the stub holds, with its 50.00 predeposit.
     */
    private static final String PHONE = "13800000001";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theCodeSentToThePhoneLogsIn() {
        // toBlocking().first() waits for the first response, so the code is recorded on the server
        // before the login reads it.
        assertTrue(UserModel.getInstance().getCheckCode(PHONE).toBlocking().first().getStatus());

        // codeSentTo reads from the stub the code it recorded for this phone in the previous call.
        HttpResponse<UserLoginResponse> response = UserModel.getInstance()
                .loginWithPhone(PHONE, server.codeSentTo(PHONE), "android").toBlocking().first();

        assertTrue(response.getStatus());
        assertEquals(PHONE, response.getInfo().getMobile());
        // The balance comes back as a string, not a number.
        assertEquals("50.00", response.getInfo().getAvailable_predeposit());
        assertFalse(response.getInfo().getToken().isEmpty());
    }

    @Test
    public void aWrongCodeFailsWithTheServersMessage() {
        UserModel.getInstance().getCheckCode(PHONE).toBlocking().first();
        // The wrong code is chosen against the one actually sent: 000000, unless that was the sent
        // code, in which case 111111. It can never match by chance.
        String wrong = server.codeSentTo(PHONE).equals("000000") ? "111111" : "000000";
        try {
            UserModel.getInstance().loginWithPhone(PHONE, wrong, "android").toBlocking().first();
            fail("a wrong code logged in");
        } catch (HttpException e) {
            // Wrapping the retrofit HttpException gives the error code and message from the
            // server's reply.
            ETCException error = new ETCException(e);
            assertEquals("验证码错误", error.getErrorMessage());
            assertEquals(1003, error.getErrorCode());
        }
    }
}

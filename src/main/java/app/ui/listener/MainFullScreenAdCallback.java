/*
 * Full-screen video ad callback whose methods all have empty bodies, so reward, close and error
 * reports cause no action; the constructor keeps no reference to the MainActivity it receives.
 */
package app.ui.listener;

import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

public class MainFullScreenAdCallback implements FullScreenVideoAdCallback {
    public MainFullScreenAdCallback(MainActivity activity) {

    }

    @Override
    public void onRewardSuccessShow() {

    }

    @Override
    public void OnClose() {

    }

    @Override
    public void error(boolean init, String msg, int i) {

    }
}

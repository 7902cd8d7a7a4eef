package com.zalnerio.goodsowner.jobs;

import android.os.Looper;

import com.zalnerio.goodsowner.AppTestBase;
import com.zalnerio.goodsowner.app.module.launch.activity.GuideActivity;
import com.zalnerio.goodsowner.app.module.launch.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: launch, guide, auto-login. */
public class StartUpTest extends AppTestBase {

    @Test
    public void firstStartOpensTheGuide() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(GuideActivity.class);
    }

    @Test
    public void returningUserLogsInSilently() {
        startLoggedIn();
    }
}

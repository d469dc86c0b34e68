/*
 * Robolectric tests that drive the app through its real activities: video deep links, onboarding
 * on launch, a news story and the tablet layout. Background threads read file: URLs that point at
 * local folders, while helpers pump the main looper until the expected views or activities appear.
 * Accounts added through AccountManager switch the user between signed in and signed out. Config
 * fields are static, so each test sets what it relies on, such as BASE_URL and the onboarding
 * source, before opening activities.
 */
package com.belravel.nba.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.*;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.nba.mobile.application.*;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.news.*;
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.*;
import com.ooyala.OoyalaPlayer;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.io.*;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The test application is cast to DemonApplication because the tests call its
     * onboardingNeedsShown.
     */
    private final DemonApplication app = (DemonApplication) RuntimeEnvironment.getApplication();
    private final AccountManager accounts = AccountManager.get(app);

    // Runs the main looper until the app's background work is done.
    static void until(BooleanSupplier done) throws Exception {
        // Polls up to 500 times, each a 10 ms sleep plus 10 ms of looper time, so it waits about 5
        // s at most; on timeout it returns quietly and leaves the failure to the assertions.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    static String stubs(String folder) {
        // For "config" this gives file: plus the absolute path of stubs/config under the working
        // directory, so URL reads hit local files such as stubs/config/onboarding.
        return "file:" + new File("stubs", folder).getAbsolutePath();
    }

    // The texts that a view shows.
    static String texts(View view) {
        // Each TextView adds its text and " | " before its children. A view that is not visible
        // drops its own text and its children's, so two visible texts A and B give "A | B | ".
        String texts = view instanceof TextView ? ((TextView) view).getText() + " | " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return view.getVisibility() == View.VISIBLE ? texts : "";
    }

    // The screen that the launcher opens, and its texts.
    static String launch() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        // setup runs onCreate, whose worker thread may start the onboarding Intent, so the loop
        // waits for a started activity and ends up with "nothing" when none starts.
        Robolectric.buildActivity(MediaActivity.class).setup();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        var opened = shadowOf(app).getNextStartedActivity();
        // The started Intent is replayed into a real ModernOnboardingActivity so its list rows can
        // be read.
        return opened == null ? "nothing" : opened.getComponent().getClassName() + ": "
                + texts(Robolectric.buildActivity(ModernOnboardingActivity.class, opened).setup().get().getListView());
    }

    static Activity story(String baseUrl, String id) throws Exception {
        // BASE_URL is static and read in onCreate, so it has to be set before the activity is
        // built.
        Config.BASE_URL = baseUrl;
        var intent = NewsActivity.getIntent(RuntimeEnvironment.getApplication(), id);
        var story = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        // previous_link can only appear once the background fetch has added the navigation
        // fragment; on timeout the story is returned anyway.
        until(() -> story.findViewById(R.id.previous_link) != null);
        return story;
    }

    private static String play(String link) {
        Robolectric.buildActivity(MediaActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        // The embed code is a static that only changes when a video plays, so a link that plays
        // nothing returns the previous code.
        return OoyalaPlayer.embedCode;
    }

    @Test
    public void launcherSetsUpAndPlaysOoyalaLinksGatedOnesWhenSignedIn() {
        // Checks that application start left AFL in the league map pointing at BASE_URL.
        assertEquals(Config.BASE_URL, Config.LEAGUE_URL_MAP.get("AFL"));
        // A config URL with no file gives no pages, which keeps onboarding from opening during
        // these launches.
        ModernOnboardingManager.init(app, "file:/missing");
        // Clearing APP_ID lets the next assertion show that opening MediaActivity sets it again.
        Config.APP_ID = null;
        assertEquals("a", play("yc://ooyala/a"));
        assertEquals("AFL_MELB", Config.APP_ID);
        assertEquals("AFLW_MELB", IntegrationInitializer.backupModes.get(1).id());
        assertEquals("a", play("yc://news/b"));
        // Gated and signed out: the link is consumed without playing, so the code is still "a".
        assertEquals("a", play("yc://ooyala/c?gated=true"));
        var user = new android.os.Bundle();
        user.putString("first_name", "Sam");
        // An account of the app's own type makes isUserAuthenticated true, so the next gated link
        // plays "d".
        accounts.addAccountExplicitly(new Account("user", BuildConfig.APPLICATION_ID), null, user);
        assertEquals("d", play("yc://ooyala/d?gated=true"));
    }

    @Test
    public void onboardingShowsPagesToUserWithoutFirstName() throws Exception {
        ModernOnboardingManager.init(app, "file:/missing");
        // With no pages fetched, onboarding is not needed.
        assertFalse(app.onboardingNeedsShown());
        // Points onboarding at stubs/config, whose onboarding file lists the pages.
        ModernOnboardingManager.init(app, stubs("config"));
        var user = new Account("user", BuildConfig.APPLICATION_ID);
        accounts.addAccountExplicitly(user, null, null);
        accounts.setUserData(user, "first_name", "Sam");
        // A user with a first name skips onboarding even when pages exist.
        assertFalse(app.onboardingNeedsShown());
        // A blank first name counts as missing, so launch opens onboarding and lists the three
        // pages.
        accounts.setUserData(user, "first_name", " ");
        assertEquals(ModernOnboardingActivity.class.getName() + ": Welcome | Clubs | Matches | ", launch());
        // The launch also leaves no accounts behind, so the user ends up signed out.
        assertEquals(0, accounts.getAccounts().length);
    }

    @Test
    public void storyShowsTitleAndBarAndTapOpensLinkedStory() throws Exception {
        // Story 2 from stubs/api has story 1 as its Previous link.
        var story = story(stubs("api"), "2");
        // The content shows the story title, then the bar's label, the linked title and its
        // formatted date.
        assertEquals("Re-signed | Previous | Opener | 14 Mar 2024 | ", texts(story.findViewById(android.R.id.content)));
        // The link has no image URL, so the picture is gone.
        assertEquals(View.GONE, story.findViewById(R.id.picture).getVisibility());
        // A tap on the previous link finishes this story and starts a new one with id 1.
        story.findViewById(R.id.previous_link).performClick();
        assertTrue(story.isFinishing());
        assertEquals("1", shadowOf(story).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw600dp")
    public void tabletBarShowsNextLinkWithItsImageHidesMissingOneAndReportsHeight() throws Exception {
        // Picasso has to be registered through its provider before it can load the image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Builds a temporary API folder holding a 4x4 PNG and a story 1 whose only link is Next,
        // with an empty id and a file: image URL.
        var api = Files.createTempDirectory("api").toFile();
        var png = new File(api, "picture.png");
        try (var out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new File(api, "news").mkdir();
        // org.json accepts the single-quoted JSON, and timestamp 1710500000000 ms falls on 15 Mar
        // 2024.
        Files.writeString(new File(api, "news/1").toPath(), "{'title': 'A', 'links': [{'type': 'Next', 'id': '',"
                + " 'title': 'B', 'timestamp': 1710500000000, 'imageUrl': 'file:" + png + "'}]}");

        ViewGroup content = story("file:" + api, "1").findViewById(android.R.id.content);
        var text = content.getChildAt(0);
        var bar = content.getChildAt(1);
        ImageView picture = bar.findViewById(R.id.next_link).findViewById(R.id.picture);
        // Waits for the image to load and for the listener to copy the bar's height into the
        // text's bottom padding.
        until(() -> picture.getDrawable() != null && text.getPaddingBottom() == bar.getHeight());
        assertEquals("A |  | B | 15 Mar 2024 | ", texts(content));
        assertNotNull(picture.getDrawable());
        assertEquals(bar.getHeight(), text.getPaddingBottom());

        // A newly set listener has to receive the current bar height at once, before the assertion
        // below.
        int[] height = {0};
        NewsNavigationFragment.setNewsNavigationHeightListener(h -> height[0] = h);
        assertEquals(bar.getHeight(), height[0]);
    }
}

/*
 * Each test builds a fresh Game from the launcher, drives it only with clicks, key events and
 * touches, and checks the static state of Main, PuzzleView and GamesData, or the pixels of the
 * drawn window. Ad callbacks from UnityAds are posted to the main looper, so they run only when a
 * test idles it, and the tests read them back from the log tag "UnityAdsExample". Share and
 * accessory-button work is done on Main's timer, so it needs Game.tick before its results can be
 * seen.
 */
package bradezo.princess.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.time.Duration;

/** One test for each of the game's jobs, run from the launcher as a user runs them. */
public class JobsTest extends LaunchedGame {

    @Test
    public void startFillsAdsDataReadsSettingsAndOpensMain() {
        assertEquals("video", AdsData.UnityInterstitial);
        // Android hands out one SharedPreferences object per name in a process, so sameness shows
        // that GamesData holds the file Start opened.
        assertSame(GamesData.settings, game.start.get().getSharedPreferences("PrincessDressPrefsFile", 0));
        assertTrue(GamesData.SoundIsOn);
        assertEquals(Main.class, game.main().getClass());
        // Start stays alive under Main and finishes only on its own back press.
        assertFalse(game.start.get().isFinishing());
        game.start.get().onBackPressed();
        assertTrue(game.start.get().isFinishing());
    }

    @Test
    public void dressingScreenShowsGirl1AboveTheButtonRowAndTheAccessoryColumn() {
        Main main = game.main();
        // Eight buttons each an eighth of the width fill the row exactly; on a 480-pixel-wide
        // screen each is 60 wide and the last starts at 420.
        int size = Main.dm.widthPixels / 8;
        int[] row = {R.id.princess, R.id.glass, R.id.dress, R.id.pants, R.id.shoe, R.id.jewelry, R.id.crown, R.id.sound};
        int top = game.button(R.id.princess).getTop();
        for (int i = 0; i < row.length; i++) {
            View button = game.button(row[i]);
            assertEquals(size, button.getWidth());
            assertEquals(top, button.getTop());
            assertEquals(i * size, button.getLeft());
        }
        assertEquals(Main.dm.heightPixels - size, top);
        // The princess picture is scaled to 50 pixels less than the space above the row.
        assertEquals(Main.dm.heightPixels - size - 50, Main.puzzleView.orig.getHeight());

        Bitmap screen = game.screen();
        Bitmap girl1 = BitmapFactory.decodeResource(main.getResources(), R.drawable.girl1);
        // A sampled pixel of the girl1 art reappears at the centre of the space above the row, so
        // that princess is drawn there.
        assertEquals(girl1.getPixel(75, 150), screen.getPixel(Main.dm.widthPixels / 2, top / 2));
        assertEquals(0xFF333333, screen.getPixel(2, 2));
        Bitmap[] column = {Main.bShare, Main.bUp, Main.bDown, Main.bLeft, Main.bRight};
        for (int slot = 1; slot <= 5; slot++) {
            int left = Main.dm.widthPixels - size, slotTop = Game.slotTop(slot);
            for (int x = 0; x < size; x++)
                for (int y = 0; y < size; y++) {
                    int art = column[slot - 1].getPixel(x, y);
                    // Only fully opaque art pixels are compared, since partly transparent ones
                    // blend with whatever is drawn beneath.
                    if (Color.alpha(art) == 255) assertEquals(art, screen.getPixel(left + x, slotTop + y));
                }
        }

        // A princess whose picture already fits the space above the row is drawn as she is.
        game.close();
        // The shorter screen is set before a new Game is built, so the new Main lays out for it;
        // the first game is closed first and the new one is closed after the test.
        RuntimeEnvironment.setQualifiers("h390dp");
        game = new Game();
        assertEquals(girl1.getHeight(), Main.puzzleView.orig.getHeight());
        assertEquals(girl1.getPixel(75, 150), game.screen().getPixel(Main.dm.widthPixels / 2, game.button(R.id.princess).getTop() / 2));
    }

    @Test
    public void princessButtonCyclesTheTenPrincessesAndClearsTheItems() {
        // An item is put on first so that the clearing can be seen.
        game.choose(R.id.dress, 0);
        assertEquals(1, Main.puzzleView.ActiveItems.size());
        Bitmap before = Main.puzzleView.orig;
        for (int i = 1; i <= 10; i++) {
            game.button(R.id.princess).performClick();
            // Ten clicks run the index 1 to 9 and then back to 0, for example 10 % 10 = 0.
            assertEquals(i % 10, Main.GirlsActiveInd);
        }
        assertTrue(Main.puzzleView.ActiveItems.isEmpty());
        assertNull(Main.puzzleView.DressInd);
        // Even back at princess 0 after a full cycle, orig is no longer the same picture object as
        // before.
        assertNotEquals(before, Main.puzzleView.orig);
    }

    @Test
    public void choosingAnItemPutsItOnThePrincessReplacingTheOldOne() {
        Activity picker = game.openPicker(R.id.dress);
        GridView grid = picker.findViewById(R.id.gridview);
        assertEquals(4, grid.getNumColumns());
        assertEquals(Main.Dress[0].length, grid.getAdapter().getCount());
        // The picker is closed without a choice, so this first look dresses nothing.
        picker.finish();

        game.choose(R.id.dress, 0);
        // A pick closes the picker by itself, and the second dress takes the place of the first.
        assertTrue(game.choose(R.id.dress, 2).isFinishing());
        ColorParts dress = Main.puzzleView.DressInd;
        assertEquals(1, Main.puzzleView.ActiveItems.size());
        assertEquals(2, dress.position);
        // The dress's bottom edge meets the top of the button row.
        assertEquals(game.button(R.id.princess).getTop(), dress.getY() + dress.getHeight());
        // Integer division centres it; on a 480 screen a 200-wide dress starts at x 140.
        assertEquals((Main.dm.widthPixels - dress.getWidth()) / 2, dress.getX());
        Bitmap art = BitmapFactory.decodeResource(game.main().getResources(), Main.Dress[0][2]);
        assertEquals(Main.puzzleView.orig.getHeight(), dress.getHeight());
        // The art's sampled pixel reappears at the same relative place in the scaled item.
        assertEquals(art.getPixel(75, 160), dress.getBitmap().getPixel(dress.getWidth() / 2, dress.getHeight() * 160 / 300));
    }

    @Test
    public void itemsMoveByDragAndByTheArrowButtons() throws Exception {
        game.choose(R.id.glass, 0);
        ColorParts glass = Main.puzzleView.GlassInd;
        int x = glass.getX(), y = glass.getY();
        // The grab point is scaled from the item's height, so it sits at the same relative place
        // however tall the item is drawn.
        int grabX = x + glass.getWidth() / 2, grabY = y + glass.getHeight() * 52 / 300;
        game.touch(MotionEvent.ACTION_DOWN, grabX, grabY);
        game.touch(MotionEvent.ACTION_MOVE, grabX - 10, grabY - 20);
        game.touch(MotionEvent.ACTION_UP, grabX - 10, grabY - 20);
        // A drag moves the item by exactly the finger's movement, here -10 and -20.
        assertEquals(x - 10, glass.getX());
        assertEquals(y - 20, glass.getY());

        game.pressSlot(PuzzleView.ACCSESORIES_UP);
        game.pressSlot(PuzzleView.ACCSESORIES_LEFT);
        game.pressSlot(PuzzleView.ACCSESORIES_LEFT);
        // Each arrow press nudges by one pixel: one UP and two LEFTs take (x - 10, y - 20) to (x -
        // 12, y - 21).
        assertEquals(x - 12, glass.getX());
        assertEquals(y - 21, glass.getY());
        game.pressSlot(PuzzleView.ACCSESORIES_DOWN);
        game.pressSlot(PuzzleView.ACCSESORIES_RIGHT);
        // DOWN and RIGHT undo one step each, giving (x - 11, y - 20).
        assertEquals(x - 11, glass.getX());
        assertEquals(y - 20, glass.getY());
        // After a tick of Main's timer the press flag is clear again.
        Game.tick();
        assertFalse(Main.isAccPress);
    }

    @Test
    public void shareSavesTheScreenAsJpegAndOpensAChooser() throws Exception {
        // The main looper clock is moved on a second before sharing, because shares that come too
        // close together are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        game.pressSlot(PuzzleView.ACCSESORIES_SHARE);
        Game.tick();
        // The chooser is started for a result, and that result is how Main learns the share is
        // over.
        Intent chooser = shadowOf(game.main()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = game.main().getContentResolver().openInputStream(picture)) {
            Bitmap saved = BitmapFactory.decodeStream(in);
            assertEquals(Main.dm.widthPixels, saved.getWidth());
            // The saved height equals the top of the button row, so the buttons are left out of
            // the picture.
            assertEquals(game.button(R.id.princess).getTop(), saved.getHeight());
        }
        // Even a cancelled chooser ends the share and counts the interstitial counter down, here
        // to 2.
        shadowOf(game.main()).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertFalse(game.main().ShareInProcess);
        assertEquals(2, Main.CountToNextInterstitialShow);
    }

    @Test
    public void soundButtonFlipsTheSettingAndItsPicture() {
        Button sound = (Button) game.button(R.id.sound);
        sound.performClick();
        assertFalse(GamesData.SoundIsOn);
        // Drawables made from the same resource share one constant state, so this shows which
        // picture the button wears.
        assertSame(game.main().getDrawable(R.drawable.sound_off).getConstantState(), sound.getBackground().getConstantState());
        sound.performClick();
        assertTrue(GamesData.SoundIsOn);
        assertSame(game.main().getDrawable(R.drawable.sound_on).getConstantState(), sound.getBackground().getConstantState());
    }

    @Test
    public void backAsksBeforeLeavingAndYesEndsMainAndStart() {
        Main main = game.main();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.exit_msg), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // No closes the dialog and leaves Main running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Game.idle();
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.yes_msg), ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Game.idle();
        assertTrue(main.isFinishing());
        // Start sees that Main has ended only when it resumes, so a pause and resume drive that
        // return.
        game.start.pause().resume();
        assertTrue(game.start.get().isFinishing());
    }

    @Test
    public void everyThirdPrincessSwitchShowsALoadedInterstitial() {
        // The first ad was loaded during the idle in Game's constructor.
        assertTrue(game.main().UnityInterstitialIsLoaded);
        // Clearing the log first leaves only this test's ad messages.
        ShadowLog.clear();
        game.button(R.id.princess).performClick();
        game.button(R.id.princess).performClick();
        Game.idle();
        assertTrue(ShadowLog.getLogsForTag("UnityAdsExample").isEmpty());
        game.button(R.id.princess).performClick();
        // The loaded flag drops as soon as show is called, before any posted callback runs.
        assertFalse(game.main().UnityInterstitialIsLoaded);
        Game.idle();
        // Show posts its start and completion messages together, so entry 0 is the start and entry
        // 1 the completion; once idle, the next ad is loaded again.
        assertEquals("onUnityAdsShowComplete: video", ShadowLog.getLogsForTag("UnityAdsExample").get(1).msg);
        assertTrue(game.main().UnityInterstitialIsLoaded);
    }
}

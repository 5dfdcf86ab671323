/*
 * These tests build the same fresh launched game as the jobs tests, but they probe the edges the
 * jobs rely on: touches that start and end on different slots, nudges at the limits, rows shorter
 * than an index, drawing order and ad timing. Some set Main's static fields or the build's SDK
 * level directly to reach a case, and put shared values back where later tests would see them.
 * shareIntent reads and uses up the next Intent that Main started, so each check sees only
 * launches made since the last one.
 */
package bradezo.princess.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

/** The rules that the game's jobs rest on. */
public class RulesTest extends LaunchedGame {

    /**
     * Moves the main looper's clock forward and runs every posted task that falls due on the way.
     */
    private static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private Intent shareIntent() {
        Intent chooser = shadowOf(game.main()).getNextStartedActivity();
        // The chooser's inner Intent is returned, or null when the press started nothing, which is
        // how a dropped share shows.
        return chooser == null ? null : chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void accessoryButtonsActOnPressAndReleaseOnOneSlotAndNudgesStopAtTheEdges() {
        game.choose(R.id.shoe, 0);
        ColorParts shoe = Main.puzzleView.ShoeInd;
        // The rightmost pixel column lies inside the accessory column for every slot.
        int x = shoe.getX(), y = shoe.getY(), column = Main.dm.widthPixels - 1;
        game.touch(MotionEvent.ACTION_DOWN, column, Game.slotY(PuzzleView.ACCSESORIES_UP));
        game.touch(MotionEvent.ACTION_UP, column, Game.slotY(PuzzleView.ACCSESORIES_LEFT));
        assertEquals(y, shoe.getY());
        // A press that starts on UP and ends on LEFT moves nothing, because a press counts only
        // when it begins and ends on the same slot.
        assertEquals(x, shoe.getX());

        game.pressSlot(PuzzleView.ACCSESORIES_DOWN);
        // A freshly placed shoe already sits as low as it may go, so DOWN leaves y as it is.
        assertEquals(y, shoe.getY());
        shoe.setY(Main.adparams_height + 1);
        game.pressSlot(PuzzleView.ACCSESORIES_UP);
        // An UP nudge from adparams_height + 1 is refused, so the item stays below that line.
        assertEquals(Main.adparams_height + 1, shoe.getY());
        shoe.setX(1);
        game.pressSlot(PuzzleView.ACCSESORIES_LEFT);
        // LEFT is refused at x = 1, so x never reaches 0; RIGHT stops one pixel short of the right
        // edge in the same way.
        assertEquals(1, shoe.getX());
        shoe.setX(Main.dm.widthPixels - shoe.getWidth() - 1);
        game.pressSlot(PuzzleView.ACCSESORIES_RIGHT);
        assertEquals(Main.dm.widthPixels - shoe.getWidth() - 1, shoe.getX());
    }

    @Test
    public void anItemPastTheEndOfAShorterRowCreatesNothing() {
        for (int i = 0; i < 6; i++) game.button(R.id.princess).performClick();
        // Six clicks bring princess 6, whose glasses row has only 12 entries.
        assertEquals(12, Main.Glass[Main.GirlsActiveInd].length);
        // The category is set directly, so CreateItem makes a glass without a picker.
        Main.ActiveType = Main.DRESSING_TYPE.glass;
        Main.puzzleView.CreateItem(20);
        assertNull(Main.puzzleView.GlassInd);
        // Index 20 lies past the 12 entries, so nothing is made and no item is added.
        assertTrue(Main.puzzleView.ActiveItems.isEmpty());
        // Index 11 is the last valid one and makes a glass.
        Main.puzzleView.CreateItem(11);
        assertEquals(11, Main.puzzleView.GlassInd.position);
        assertNotNull(game.screen());
    }

    /** Draws the items without the active one repeated and finds which of the two is on top. */
    private static void assertDrawnOnTop(ColorParts top, ColorParts under) {
        // Both items must share an origin so that the same (x, y) in each bitmap falls on the same
        // screen pixel.
        assertEquals(top.getX(), under.getX());
        assertEquals(top.getY(), under.getY());
        Bitmap drawn = Bitmap.createBitmap(Main.dm.widthPixels, Main.dm.heightPixels, Bitmap.Config.ARGB_8888);
        Main.puzzleView.Draw(new Canvas(drawn), false);
        // Every second pixel in each direction is sampled.
        for (int y = 0; y < top.getHeight(); y += 2)
            for (int x = 0; x < top.getWidth(); x += 2) {
                int over = top.getBitmap().getPixel(x, y);
                // The first pixel that is opaque in both items decides the test: the item drawn
                // later covers the other there.
                if (Color.alpha(over) == 255 && Color.alpha(under.getBitmap().getPixel(x, y)) == 255) {
                    assertEquals(over, drawn.getPixel(top.getX() + x, top.getY() + y));
                    return;
                }
            }
        fail("the two items do not overlap");
    }

    @Test
    public void oneItemPerCategoryAndPantsOverTheDressOnlyOnBantRows() {
        game.choose(R.id.dress, 0);
        game.choose(R.id.pants, 0);
        // A second pair of pants replaces the first, so only the dress and one pair of pants
        // remain.
        game.choose(R.id.pants, 3);
        assertEquals(2, Main.puzzleView.ActiveItems.size());
        assertEquals(3, Main.puzzleView.PantInd.position);
        assertFalse(Main.isBant());
        // On a row that is not bant, the dress is drawn over the pants.
        assertDrawnOnTop(Main.puzzleView.DressInd, Main.puzzleView.PantInd);

        game.button(R.id.princess).performClick();
        game.button(R.id.princess).performClick();
        // Two clicks reach princess 2, whose row is bant, and there the pants go over the dress.
        assertTrue(Main.isBant());
        game.choose(R.id.dress, 0);
        game.choose(R.id.pants, 0);
        assertDrawnOnTop(Main.puzzleView.PantInd, Main.puzzleView.DressInd);
    }

    private static long shows() {
        // Only start messages are counted, one for each ad shown.
        return ShadowLog.getLogsForTag("UnityAdsExample").stream().filter(log -> log.msg.startsWith("onUnityAdsShowStart")).count();
    }

    @Test
    public void interstitialComesOnEveryThirdTriggerOrThreeMinutesAfterTheLast() {
        ShadowLog.clear();
        game.button(R.id.princess).performClick();
        // Three minutes of idling alone shows nothing; time is checked only when a trigger comes.
        idleFor(Duration.ofMinutes(3));
        assertEquals(0, shows());
        game.button(R.id.princess).performClick();
        // The second click comes after three minutes and calls show, so the loaded flag drops.
        assertFalse(game.main().UnityInterstitialIsLoaded);
        // No ad is loaded yet when the next third trigger comes: it passes without a show.
        for (int i = 0; i < 3; i++) game.button(R.id.princess).performClick();
        Game.idle();
        assertEquals(1, shows());
        // Three more triggers after the show bring the counter round to 3 again, even though none
        // of them shows an ad.
        assertEquals(3, Main.CountToNextInterstitialShow);
        assertTrue(game.main().UnityInterstitialIsLoaded);
    }

    @Test
    public void aSecondShareWithinASecondDoesNothing() throws Exception {
        idleFor(Duration.ofSeconds(1));
        game.pressSlot(PuzzleView.ACCSESORIES_SHARE);
        Game.tick();
        // The first share opens a chooser, and reading it uses that Intent up.
        assertNotNull(shareIntent());
        game.pressSlot(PuzzleView.ACCSESORIES_SHARE);
        Game.tick();
        // A second press right after, with the chooser still open, starts nothing.
        assertNull(shareIntent());
    }

    @Test
    public void beforeAndroidQTheShareIsAPngInNailDecorationSharedThroughTheFileProvider() throws Exception {
        // Lowering SDK_INT takes the pre-Q path, and the finally block restores it because the
        // static field outlives this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            idleFor(Duration.ofSeconds(1));
            game.pressSlot(PuzzleView.ACCSESORIES_SHARE);
            Game.tick();
            Uri picture = shareIntent().getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("androidx.multidex.provider", picture.getAuthority());
            // Main records the path of the file it saved last.
            File saved = new File(Main.LastSavedFile);
            assertEquals(new File(Environment.getExternalStorageDirectory(), "NailDecoration"), saved.getParentFile());
            assertTrue(saved.getName().endsWith(".png"));
            try (InputStream in = game.main().getContentResolver().openInputStream(picture)) {
                assertEquals(Main.dm.widthPixels, BitmapFactory.decodeStream(in).getWidth());
            }
            // While the chooser is open another share waits, however late, until Main resumes.
            assertTrue(game.main().ShareInProcess);
            idleFor(Duration.ofSeconds(2));
            game.pressSlot(PuzzleView.ACCSESORIES_SHARE);
            Game.tick();
            // Even two seconds later no chooser starts while ShareInProcess is set.
            assertNull(shareIntent());
            // Resuming Main ends the waiting share.
            game.main.pause().resume();
            assertFalse(game.main().ShareInProcess);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }

    @Test
    public void thePickerIsEmptyWhenNoCategoryIsActive() {
        Main.ActiveType = null;
        // The picker is built on its own, without Main, to see how it behaves with no active
        // category.
        choose_book picker = Robolectric.buildActivity(choose_book.class).setup().get();
        assertEquals(0, ((GridView) picker.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void startStaysWhileMainRunsAndTheSoundSettingSurvivesANewStart() {
        // A resume while Main runs leaves Start open.
        game.start.pause().resume();
        assertFalse(game.start.get().isFinishing());
        game.button(R.id.sound).performClick();
        game.close();
        game = new Game();
        // The sound setting is kept in the preferences, which survive the closed game, so the new
        // Start reads it back as off.
        assertFalse(GamesData.SoundIsOn);
        assertSame(game.main().getDrawable(R.drawable.sound_off).getConstantState(), game.button(R.id.sound).getBackground().getConstantState());
    }
}

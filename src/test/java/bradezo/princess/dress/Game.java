package bradezo.princess.dress;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the game as Android does: the manifest's launcher first, then each Intent it sends, with
 * real clicks and touches on the views.
 */
final class Game {
    final ActivityController<Start> start;
    final ActivityController<Main> main;

    Game() {
        // A new process starts with this false; the tests share one process.
        Main.isMainFinished = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start = follow(launch);
        main = follow(shadowOf(start.get()).getNextStartedActivity());
        idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> follow(Intent intent) {
        try {
            Class<T> target = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(target, intent).setup().visible();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a tick of Main's timer, then runs what it posted. */
    static void tick() throws InterruptedException {
        Thread.sleep(300);
        idle();
    }

    /** A picture of Main's whole window, as the user sees it. */
    Bitmap screen() {
        View decor = main().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        return picture;
    }

    Main main() {
        return main.get();
    }

    View button(int id) {
        return main().findViewById(id);
    }

    /** Taps a category button and opens the picker from the Intent that Main sends. */
    choose_book openPicker(int categoryButton) {
        button(categoryButton).performClick();
        choose_book picker = Game.<choose_book>follow(shadowOf(main()).getNextStartedActivity()).get();
        idle();
        return picker;
    }

    /** Taps a category button and the item at position in the picker that it opens. */
    choose_book choose(int categoryButton, int position) {
        choose_book picker = openPicker(categoryButton);
        GridView grid = picker.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        idle();
        return picker;
    }

    void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        Main.puzzleView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Presses and releases the accessory button in slot (1 share ... 5 right), counted up from the princess button. */
    void pressSlot(int slot) {
        int x = Main.dm.widthPixels - Main.accsesoriesButSize / 2;
        int y = slotY(slot);
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** The top of the accessory button in slot, as PuzzleView draws it. */
    static int slotTop(int slot) {
        return Main.buttonPrincess.get().getTop() - slot * (6 + Main.accsesoriesButSize);
    }

    static int slotY(int slot) {
        return slotTop(slot) + Main.accsesoriesButSize / 2;
    }

    void close() {
        main.pause().stop().destroy();
        start.pause().stop().destroy();
    }
}

package bradezo.princess.dress;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Tests that start from the launcher with a fresh game and close it afterwards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class LaunchedGame {
    Game game;

    @Before
    public void launch() {
        game = new Game();
    }

    @After
    public void close() {
        game.close();
    }
}

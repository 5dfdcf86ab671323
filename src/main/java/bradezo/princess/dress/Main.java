/*
 * Runs the dress-up screen. onCreate sets up a fullscreen portrait window, starts the Unity Ads
 * SDK and a 200 ms timer, then calls doAfter. doAfter lists the background drawables, inflates the
 * layout, sizes eight square buttons and scales the arrow and share bitmaps. Static tables map
 * each background index (GirlsActiveInd) to rows of drawable ids per wardrobe category, and static
 * fields such as puzzleView, dm, ActiveType and isAccPress hold the state shared with the drawing
 * view. The timer thread only posts Timer_Tick to the UI thread, which turns a pending accessory
 * press into a redraw or a share. A share renders the view into a bitmap, saves it through
 * MediaStore on Android Q and later or as a PNG file before that, and opens a chooser; returning
 * from the chooser and changing the background both step the interstitial counter.
 */
package bradezo.princess.dress;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the SDK's initialization listener so onCreate can pass this activity to
 * UnityAds.initialize. The success callback below starts the first interstitial load, and the
 * failure callback only logs.
 */
public class Main extends Activity implements IUnityAdsInitializationListener {
    /**
     * Number of buttons across the bottom row. ResizeButton divides the screen width by it for
     * each of the eight buttons it sizes, and doAfter uses the same quotient for the arrow and
     * share bitmaps, so all of them come out the same size; changing it changes both.
     */
    private final int NUMBER_OF_BUTTON = 8;
    /**
     * Request code given to startActivityForResult for the share chooser. onActivityResult reacts
     * only to results that carry it, so other results leave ShareInProcess and the interstitial
     * counter untouched.
     */
    private final int SHARE_REQUEST = 1;
    /**
     * Each thread sees its own value here. Only the UI thread, which calls setPrincessButton in
     * doAfter, gets the button back; every other thread reads null.
     */
    public static final ThreadLocal<Button> buttonPrincess = new ThreadLocal<>();
    /**
     * Each category button stores its own value here just before starting the chooser activity.
     * onCreate and every background change set it back to dress.
     */
    public static DRESSING_TYPE ActiveType;
    /**
     * Filled by loadBackgrounds in numeric order, so index 0 holds the id of drawable girl1, index
     * 1 that of girl2, and so on. Its size is the point where the princess button wraps back to
     * the first background.
     */
    public static List<Integer> Girls_Imgid; //массив с адресами фоновых изображений фона
    /**
     * The same index also picks the row in each wardrobe table (Glass, Dress, Pant, Jewelry,
     * Crown, Shoe) and decides what isBant returns. onCreate resets it to 0.
     */
    public static int GirlsActiveInd; //индекс активного фона
    /**
     * Filled in onCreate before doAfter runs, because doAfter, ResizeButton and the static
     * PrepareSavePicture all read its width or height.
     */
    public static DisplayMetrics dm;
    /**
     * Written only when the platform defines navigation_bar_height. Otherwise it keeps the value
     * the static field already had, which is 0 in a fresh process.
     */
    public static int navigationBarHeight;
    /**
     * Set to 0 each time SetContentViewAD installs the layout.
     */
    public static int adparams_height;
    /**
     * Pending accessory-press flag. Timer_Tick reads and clears it on the UI thread. onCreate
     * clears it before the new timer starts, so a value left in this static field by an earlier
     * instance is not acted on.
     */
    public static boolean isAccPress;
    /**
     * The five bitmaps starting here are decoded from the up, next, prev, down and share drawables
     * in doAfter and scaled to accsesoriesButSize squares. Each onCreate replaces all five.
     */
    public static Bitmap bUp;
    public static Bitmap bRight;
    public static Bitmap bLeft;
    public static Bitmap bDown;
    public static Bitmap bShare;
    /**
     * Set in doAfter to dm.widthPixels / NUMBER_OF_BUTTON, the same integer quotient ResizeButton
     * uses; a 720 px wide screen gives 720 / 8 = 90 px.
     */
    public static int accsesoriesButSize;//размер кнопок для разборки
    /**
     * Posted to the UI thread every 200 ms. Each tick consumes and clears isAccPress, so several
     * presses within one tick collapse into a single share or redraw. The tick shares when
     * puzzleView.DownButtonType is PuzzleView.ACCSESORIES_SHARE and only redraws otherwise.
     */
    private final Runnable Timer_Tick = new Runnable() {
        public void run() {
            if (isAccPress) {
                isAccPress = false;
                if (puzzleView.DownButtonType == PuzzleView.ACCSESORIES_SHARE)
                    DoShare();
                else
                    puzzleView.invalidate();
            }
        }
    };
    /**
     * Found in switchToPuzzleView. doAfter then hands it to setPrincessButton, so that
     * buttonPrincess on the UI thread can return it to PrepareSavePicture.
     */
    public Button princessButton;
    /**
     * Its background is set to match GamesData.SoundIsOn in two places: once when the layout is
     * built, and again on each click that flips the flag.
     */
    public Button soundButton;
    public static boolean IsNotNewItem;
    /**
     * Configuration read from the resources in onCreate. onConfigurationChanged passes this object
     * to super instead of the incoming one.
     */
    Configuration PortraitConfig;
    private Button jewelryButton;
    private Button shoeButton;
    private Button crownButton;
    private Button pantsButton;
    private Button dressButton;

    private Button glassButton;
    /**
     * True from a pre-Q share until onActivityResult or onResume clears it, and DoShare returns at
     * once while it is set. The Q-and-later share path never sets it.
     */
    boolean ShareInProcess=false;

    /**
     * Glass drawable ids. The outer index is the background index GirlsActiveInd, and the inner
     * index is an item. The table has 10 rows; row 6 holds 12 ids and every other row holds 25.
     * Some rows reuse another background's drawables: row 5 uses girl4's, row 7 uses girl5's, and
     * rows 8 and 9 use girl2's.
     */
    public static Integer[][] Glass = {{
            R.drawable.girl1_glass1,
            R.drawable.girl1_glass2,
            R.drawable.girl1_glass3,
            R.drawable.girl1_glass4,
            R.drawable.girl1_glass5,
            R.drawable.girl1_glass6,
            R.drawable.girl1_glass7,
            R.drawable.girl1_glass8,
            R.drawable.girl1_glass9,
            R.drawable.girl1_glass10,
            R.drawable.girl1_glass11,
            R.drawable.girl1_glass12,
            R.drawable.girl1_glass13,
            R.drawable.girl1_glass14,
            R.drawable.girl1_glass15,
            R.drawable.girl1_glass16,
            R.drawable.girl1_glass17,
            R.drawable.girl1_glass18,
            R.drawable.girl1_glass19,
            R.drawable.girl1_glass20,
            R.drawable.girl1_glass21,
            R.drawable.girl1_glass22,
            R.drawable.girl1_glass23,
            R.drawable.girl1_glass24,
            R.drawable.girl1_glass25
    }, {
            R.drawable.girl2_glass1,
            R.drawable.girl2_glass2,
            R.drawable.girl2_glass3,
            R.drawable.girl2_glass4,
            R.drawable.girl2_glass5,
            R.drawable.girl2_glass6,
            R.drawable.girl2_glass7,
            R.drawable.girl2_glass8,
            R.drawable.girl2_glass9,
            R.drawable.girl2_glass10,
            R.drawable.girl2_glass11,
            R.drawable.girl2_glass12,
            R.drawable.girl2_glass13,
            R.drawable.girl2_glass14,
            R.drawable.girl2_glass15,
            R.drawable.girl2_glass16,
            R.drawable.girl2_glass17,
            R.drawable.girl2_glass18,
            R.drawable.girl2_glass19,
            R.drawable.girl2_glass20,
            R.drawable.girl2_glass21,
            R.drawable.girl2_glass22,
            R.drawable.girl2_glass23,
            R.drawable.girl2_glass24,
            R.drawable.girl2_glass25
    }, {
            R.drawable.girl3_glass1,
            R.drawable.girl3_glass2,
            R.drawable.girl3_glass3,
            R.drawable.girl3_glass4,
            R.drawable.girl3_glass5,
            R.drawable.girl3_glass6,
            R.drawable.girl3_glass7,
            R.drawable.girl3_glass8,
            R.drawable.girl3_glass9,
            R.drawable.girl3_glass10,
            R.drawable.girl3_glass11,
            R.drawable.girl3_glass12,
            R.drawable.girl3_glass13,
            R.drawable.girl3_glass14,
            R.drawable.girl3_glass15,
            R.drawable.girl3_glass16,
            R.drawable.girl3_glass17,
            R.drawable.girl3_glass18,
            R.drawable.girl3_glass19,
            R.drawable.girl3_glass20,
            R.drawable.girl3_glass21,
            R.drawable.girl3_glass22,
            R.drawable.girl3_glass23,
            R.drawable.girl3_glass24,
            R.drawable.girl3_glass25
    }, {
            R.drawable.girl4_glass1,
            R.drawable.girl4_glass2,
            R.drawable.girl4_glass3,
            R.drawable.girl4_glass4,
            R.drawable.girl4_glass5,
            R.drawable.girl4_glass6,
            R.drawable.girl4_glass7,
            R.drawable.girl4_glass8,
            R.drawable.girl4_glass9,
            R.drawable.girl4_glass10,
            R.drawable.girl4_glass11,
            R.drawable.girl4_glass12,
            R.drawable.girl4_glass13,
            R.drawable.girl4_glass14,
            R.drawable.girl4_glass15,
            R.drawable.girl4_glass16,
            R.drawable.girl4_glass17,
            R.drawable.girl4_glass18,
            R.drawable.girl4_glass19,
            R.drawable.girl4_glass20,
            R.drawable.girl4_glass21,
            R.drawable.girl4_glass22,
            R.drawable.girl4_glass23,
            R.drawable.girl4_glass24,
            R.drawable.girl4_glass25
    }, {
            R.drawable.girl5_glass1,
            R.drawable.girl5_glass2,
            R.drawable.girl5_glass3,
            R.drawable.girl5_glass4,
            R.drawable.girl5_glass5,
            R.drawable.girl5_glass6,
            R.drawable.girl5_glass7,
            R.drawable.girl5_glass8,
            R.drawable.girl5_glass9,
            R.drawable.girl5_glass10,
            R.drawable.girl5_glass11,
            R.drawable.girl5_glass12,
            R.drawable.girl5_glass13,
            R.drawable.girl5_glass14,
            R.drawable.girl5_glass15,
            R.drawable.girl5_glass16,
            R.drawable.girl5_glass17,
            R.drawable.girl5_glass18,
            R.drawable.girl5_glass19,
            R.drawable.girl5_glass20,
            R.drawable.girl5_glass21,
            R.drawable.girl5_glass22,
            R.drawable.girl5_glass23,
            R.drawable.girl5_glass24,
            R.drawable.girl5_glass25
    }, {
            R.drawable.girl4_glass1,
            R.drawable.girl4_glass2,
            R.drawable.girl4_glass3,
            R.drawable.girl4_glass4,
            R.drawable.girl4_glass5,
            R.drawable.girl4_glass6,
            R.drawable.girl4_glass7,
            R.drawable.girl4_glass8,
            R.drawable.girl4_glass9,
            R.drawable.girl4_glass10,
            R.drawable.girl4_glass11,
            R.drawable.girl4_glass12,
            R.drawable.girl4_glass13,
            R.drawable.girl4_glass14,
            R.drawable.girl4_glass15,
            R.drawable.girl4_glass16,
            R.drawable.girl4_glass17,
            R.drawable.girl4_glass18,
            R.drawable.girl4_glass19,
            R.drawable.girl4_glass20,
            R.drawable.girl4_glass21,
            R.drawable.girl4_glass22,
            R.drawable.girl4_glass23,
            R.drawable.girl4_glass24,
            R.drawable.girl4_glass25
    }, {
            R.drawable.girl7_glass1,
            R.drawable.girl7_glass2,
            R.drawable.girl7_glass3,
            R.drawable.girl7_glass4,
            R.drawable.girl7_glass5,
            R.drawable.girl7_glass6,
            R.drawable.girl7_glass7,
            R.drawable.girl7_glass8,
            R.drawable.girl7_glass9,
            R.drawable.girl7_glass10,
            R.drawable.girl7_glass11,
            R.drawable.girl7_glass12
    }, {
            R.drawable.girl5_glass1,
            R.drawable.girl5_glass2,
            R.drawable.girl5_glass3,
            R.drawable.girl5_glass4,
            R.drawable.girl5_glass5,
            R.drawable.girl5_glass6,
            R.drawable.girl5_glass7,
            R.drawable.girl5_glass8,
            R.drawable.girl5_glass9,
            R.drawable.girl5_glass10,
            R.drawable.girl5_glass11,
            R.drawable.girl5_glass12,
            R.drawable.girl5_glass13,
            R.drawable.girl5_glass14,
            R.drawable.girl5_glass15,
            R.drawable.girl5_glass16,
            R.drawable.girl5_glass17,
            R.drawable.girl5_glass18,
            R.drawable.girl5_glass19,
            R.drawable.girl5_glass20,
            R.drawable.girl5_glass21,
            R.drawable.girl5_glass22,
            R.drawable.girl5_glass23,
            R.drawable.girl5_glass24,
            R.drawable.girl5_glass25
    }, {
            R.drawable.girl2_glass1,
            R.drawable.girl2_glass2,
            R.drawable.girl2_glass3,
            R.drawable.girl2_glass4,
            R.drawable.girl2_glass5,
            R.drawable.girl2_glass6,
            R.drawable.girl2_glass7,
            R.drawable.girl2_glass8,
            R.drawable.girl2_glass9,
            R.drawable.girl2_glass10,
            R.drawable.girl2_glass11,
            R.drawable.girl2_glass12,
            R.drawable.girl2_glass13,
            R.drawable.girl2_glass14,
            R.drawable.girl2_glass15,
            R.drawable.girl2_glass16,
            R.drawable.girl2_glass17,
            R.drawable.girl2_glass18,
            R.drawable.girl2_glass19,
            R.drawable.girl2_glass20,
            R.drawable.girl2_glass21,
            R.drawable.girl2_glass22,
            R.drawable.girl2_glass23,
            R.drawable.girl2_glass24,
            R.drawable.girl2_glass25
    }, {
            R.drawable.girl2_glass1,
            R.drawable.girl2_glass2,
            R.drawable.girl2_glass3,
            R.drawable.girl2_glass4,
            R.drawable.girl2_glass5,
            R.drawable.girl2_glass6,
            R.drawable.girl2_glass7,
            R.drawable.girl2_glass8,
            R.drawable.girl2_glass9,
            R.drawable.girl2_glass10,
            R.drawable.girl2_glass11,
            R.drawable.girl2_glass12,
            R.drawable.girl2_glass13,
            R.drawable.girl2_glass14,
            R.drawable.girl2_glass15,
            R.drawable.girl2_glass16,
            R.drawable.girl2_glass17,
            R.drawable.girl2_glass18,
            R.drawable.girl2_glass19,
            R.drawable.girl2_glass20,
            R.drawable.girl2_glass21,
            R.drawable.girl2_glass22,
            R.drawable.girl2_glass23,
            R.drawable.girl2_glass24,
            R.drawable.girl2_glass25
    }};
    /**
     * Dress drawable ids, one row per background index. The 10 rows differ in length, from 14 ids
     * in row 8 to 30 in row 5. Rows 8 and 9 have no dress13 entry, so from index 12 on the entry
     * at index i is dress i+2 rather than dress i+1.
     */
    public static Integer[][] Dress = {{
            R.drawable.girl1_dress1,
            R.drawable.girl1_dress2,
            R.drawable.girl1_dress3,
            R.drawable.girl1_dress4,
            R.drawable.girl1_dress5,
            R.drawable.girl1_dress6,
            R.drawable.girl1_dress7,
            R.drawable.girl1_dress8,
            R.drawable.girl1_dress9,
            R.drawable.girl1_dress10,
            R.drawable.girl1_dress11,
            R.drawable.girl1_dress12,
            R.drawable.girl1_dress13,
            R.drawable.girl1_dress14,
            R.drawable.girl1_dress15,
            R.drawable.girl1_dress16,
            R.drawable.girl1_dress17,
            R.drawable.girl1_dress18,
            R.drawable.girl1_dress19,
            R.drawable.girl1_dress20,
            R.drawable.girl1_dress21,
            R.drawable.girl1_dress22,
            R.drawable.girl1_dress23,
            R.drawable.girl1_dress24
    }, {
            R.drawable.girl2_dress1,
            R.drawable.girl2_dress2,
            R.drawable.girl2_dress3,
            R.drawable.girl2_dress4,
            R.drawable.girl2_dress5,
            R.drawable.girl2_dress6,
            R.drawable.girl2_dress7,
            R.drawable.girl2_dress8,
            R.drawable.girl2_dress9,
            R.drawable.girl2_dress10,
            R.drawable.girl2_dress11,
            R.drawable.girl2_dress12,
            R.drawable.girl2_dress13,
            R.drawable.girl2_dress14,
            R.drawable.girl2_dress15,
            R.drawable.girl2_dress16,
            R.drawable.girl2_dress17
    }, {
            R.drawable.girl3_dress1,
            R.drawable.girl3_dress2,
            R.drawable.girl3_dress3,
            R.drawable.girl3_dress4,
            R.drawable.girl3_dress5,
            R.drawable.girl3_dress6,
            R.drawable.girl3_dress7,
            R.drawable.girl3_dress8,
            R.drawable.girl3_dress9,
            R.drawable.girl3_dress10,
            R.drawable.girl3_dress11,
            R.drawable.girl3_dress12,
            R.drawable.girl3_dress13,
            R.drawable.girl3_dress14,
            R.drawable.girl3_dress15,
            R.drawable.girl3_dress16,
            R.drawable.girl3_dress17,
            R.drawable.girl3_dress18,
            R.drawable.girl3_dress19,
            R.drawable.girl3_dress20,
            R.drawable.girl3_dress21,
            R.drawable.girl3_dress22,
            R.drawable.girl3_dress23,
            R.drawable.girl3_dress24,
            R.drawable.girl3_dress25,
            R.drawable.girl3_dress26,
            R.drawable.girl3_dress27,
            R.drawable.girl3_dress28,
            R.drawable.girl3_dress29
    }, {
            R.drawable.girl4_dress1,
            R.drawable.girl4_dress2,
            R.drawable.girl4_dress3,
            R.drawable.girl4_dress4,
            R.drawable.girl4_dress5,
            R.drawable.girl4_dress6,
            R.drawable.girl4_dress7,
            R.drawable.girl4_dress8,
            R.drawable.girl4_dress9,
            R.drawable.girl4_dress10,
            R.drawable.girl4_dress11,
            R.drawable.girl4_dress12,
            R.drawable.girl4_dress13,
            R.drawable.girl4_dress14,
            R.drawable.girl4_dress15,
            R.drawable.girl4_dress16,
            R.drawable.girl4_dress17,
            R.drawable.girl4_dress18,
            R.drawable.girl4_dress19,
            R.drawable.girl4_dress20,
            R.drawable.girl4_dress21,
            R.drawable.girl4_dress22,
            R.drawable.girl4_dress23,
            R.drawable.girl4_dress24,
            R.drawable.girl4_dress25,
            R.drawable.girl4_dress26,
            R.drawable.girl4_dress27,
            R.drawable.girl4_dress28
    }, {
            R.drawable.girl5_dress1,
            R.drawable.girl5_dress2,
            R.drawable.girl5_dress3,
            R.drawable.girl5_dress4,
            R.drawable.girl5_dress5,
            R.drawable.girl5_dress6,
            R.drawable.girl5_dress7,
            R.drawable.girl5_dress8,
            R.drawable.girl5_dress9,
            R.drawable.girl5_dress10,
            R.drawable.girl5_dress11,
            R.drawable.girl5_dress12,
            R.drawable.girl5_dress13,
            R.drawable.girl5_dress14,
            R.drawable.girl5_dress15,
            R.drawable.girl5_dress16,
            R.drawable.girl5_dress17,
            R.drawable.girl5_dress18,
            R.drawable.girl5_dress19,
            R.drawable.girl5_dress20
    }, {
            R.drawable.girl6_dress1,
            R.drawable.girl6_dress2,
            R.drawable.girl6_dress3,
            R.drawable.girl6_dress4,
            R.drawable.girl6_dress5,
            R.drawable.girl6_dress6,
            R.drawable.girl6_dress7,
            R.drawable.girl6_dress8,
            R.drawable.girl6_dress9,
            R.drawable.girl6_dress10,
            R.drawable.girl6_dress11,
            R.drawable.girl6_dress12,
            R.drawable.girl6_dress13,
            R.drawable.girl6_dress14,
            R.drawable.girl6_dress15,
            R.drawable.girl6_dress16,
            R.drawable.girl6_dress17,
            R.drawable.girl6_dress18,
            R.drawable.girl6_dress19,
            R.drawable.girl6_dress20,
            R.drawable.girl6_dress21,
            R.drawable.girl6_dress22,
            R.drawable.girl6_dress23,
            R.drawable.girl6_dress24,
            R.drawable.girl6_dress25,
            R.drawable.girl6_dress26,
            R.drawable.girl6_dress27,
            R.drawable.girl6_dress28,
            R.drawable.girl6_dress29,
            R.drawable.girl6_dress30
    }, {
            R.drawable.girl7_dress1,
            R.drawable.girl7_dress2,
            R.drawable.girl7_dress3,
            R.drawable.girl7_dress4,
            R.drawable.girl7_dress5,
            R.drawable.girl7_dress6,
            R.drawable.girl7_dress7,
            R.drawable.girl7_dress8,
            R.drawable.girl7_dress9,
            R.drawable.girl7_dress10,
            R.drawable.girl7_dress11,
            R.drawable.girl7_dress12,
            R.drawable.girl7_dress13,
            R.drawable.girl7_dress14,
            R.drawable.girl7_dress15,
            R.drawable.girl7_dress16,
            R.drawable.girl7_dress17,
            R.drawable.girl7_dress18,
            R.drawable.girl7_dress19,
            R.drawable.girl7_dress20,
            R.drawable.girl7_dress21,
            R.drawable.girl7_dress22
    }, {
            R.drawable.girl8_dress1,
            R.drawable.girl8_dress2,
            R.drawable.girl8_dress3,
            R.drawable.girl8_dress4,
            R.drawable.girl8_dress5,
            R.drawable.girl8_dress6,
            R.drawable.girl8_dress7,
            R.drawable.girl8_dress8,
            R.drawable.girl8_dress9,
            R.drawable.girl8_dress10,
            R.drawable.girl8_dress11,
            R.drawable.girl8_dress12,
            R.drawable.girl8_dress13,
            R.drawable.girl8_dress14,
            R.drawable.girl8_dress15,
            R.drawable.girl8_dress16,
            R.drawable.girl8_dress17,
            R.drawable.girl8_dress18,
            R.drawable.girl8_dress19,
            R.drawable.girl8_dress20,
            R.drawable.girl8_dress21
    }, {
            R.drawable.girl9_dress1,
            R.drawable.girl9_dress2,
            R.drawable.girl9_dress3,
            R.drawable.girl9_dress4,
            R.drawable.girl9_dress5,
            R.drawable.girl9_dress6,
            R.drawable.girl9_dress7,
            R.drawable.girl9_dress8,
            R.drawable.girl9_dress9,
            R.drawable.girl9_dress10,
            R.drawable.girl9_dress11,
            R.drawable.girl9_dress12,
            R.drawable.girl9_dress14,
            R.drawable.girl9_dress15}, {
            R.drawable.girl10_dress1,
            R.drawable.girl10_dress2,
            R.drawable.girl10_dress3,
            R.drawable.girl10_dress4,
            R.drawable.girl10_dress5,
            R.drawable.girl10_dress6,
            R.drawable.girl10_dress7,
            R.drawable.girl10_dress8,
            R.drawable.girl10_dress9,
            R.drawable.girl10_dress10,
            R.drawable.girl10_dress11,
            R.drawable.girl10_dress12,
            R.drawable.girl10_dress14,
            R.drawable.girl10_dress15,
            R.drawable.girl10_dress16,
            R.drawable.girl10_dress17,
            R.drawable.girl10_dress18,
            R.drawable.girl10_dress19,
            R.drawable.girl10_dress20,
            R.drawable.girl10_dress21,
            R.drawable.girl10_dress22,
            R.drawable.girl10_dress23,
            R.drawable.girl10_dress24
    }};
    /**
     * Pant drawable ids, one row per background index, 10 rows. Rows 2, 3, 4 and 6 hold drawables
     * named bant instead of pant, and these are exactly the indices for which isBant returns true.
     * Row 4 repeats row 3's ids.
     */
    public static Integer[][] Pant = {{
            R.drawable.girl1_pant1,
            R.drawable.girl1_pant2,
            R.drawable.girl1_pant3,
            R.drawable.girl1_pant4,
            R.drawable.girl1_pant5,
            R.drawable.girl1_pant6,
            R.drawable.girl1_pant7,
            R.drawable.girl1_pant8,
            R.drawable.girl1_pant9,
            R.drawable.girl1_pant10,
            R.drawable.girl1_pant11
    },
            {
                    R.drawable.girl2_pant1,
                    R.drawable.girl2_pant2,
                    R.drawable.girl2_pant3,
                    R.drawable.girl2_pant4,
                    R.drawable.girl2_pant5,
                    R.drawable.girl2_pant6,
                    R.drawable.girl2_pant7,
                    R.drawable.girl2_pant8,
                    R.drawable.girl2_pant9,
                    R.drawable.girl2_pant10,
                    R.drawable.girl2_pant11,
                    R.drawable.girl2_pant12,
                    R.drawable.girl2_pant13,
                    R.drawable.girl2_pant14,
                    R.drawable.girl2_pant15,
                    R.drawable.girl2_pant16,
                    R.drawable.girl2_pant17,
                    R.drawable.girl2_pant18,
                    R.drawable.girl2_pant19,
                    R.drawable.girl2_pant20
            },
            {
                    R.drawable.girl3_bant1,
                    R.drawable.girl3_bant2,
                    R.drawable.girl3_bant3,
                    R.drawable.girl3_bant4,
                    R.drawable.girl3_bant5,
                    R.drawable.girl3_bant6,
                    R.drawable.girl3_bant7
            },
            {
                    R.drawable.girl4_bant1,
                    R.drawable.girl4_bant2,
                    R.drawable.girl4_bant3,
                    R.drawable.girl4_bant4,
                    R.drawable.girl4_bant5,
                    R.drawable.girl4_bant6,
                    R.drawable.girl4_bant7
            },
            {
                    R.drawable.girl4_bant1,
                    R.drawable.girl4_bant2,
                    R.drawable.girl4_bant3,
                    R.drawable.girl4_bant4,
                    R.drawable.girl4_bant5,
                    R.drawable.girl4_bant6,
                    R.drawable.girl4_bant7
            },
            {
                    R.drawable.girl6_pant1,
                    R.drawable.girl6_pant2,
                    R.drawable.girl6_pant3,
                    R.drawable.girl6_pant4,
                    R.drawable.girl6_pant5,
                    R.drawable.girl6_pant6,
                    R.drawable.girl6_pant7,
                    R.drawable.girl6_pant8,
                    R.drawable.girl6_pant9,
                    R.drawable.girl6_pant10,
                    R.drawable.girl6_pant11,
                    R.drawable.girl6_pant12,
                    R.drawable.girl6_pant13,
                    R.drawable.girl6_pant14,
                    R.drawable.girl6_pant15,

                    R.drawable.girl6_pant16,
                    R.drawable.girl6_pant17,
                    R.drawable.girl6_pant18,
                    R.drawable.girl6_pant19,
                    R.drawable.girl6_pant20,
                    R.drawable.girl6_pant21,
                    R.drawable.girl6_pant22,
                    R.drawable.girl6_pant23,
                    R.drawable.girl6_pant24
            },
            {
                    R.drawable.girl7_bant1,
                    R.drawable.girl7_bant2,
                    R.drawable.girl7_bant3,
                    R.drawable.girl7_bant4,
                    R.drawable.girl7_bant5,
                    R.drawable.girl7_bant6,
                    R.drawable.girl7_bant7,
                    R.drawable.girl7_bant8
            },
            {
                    R.drawable.girl8_pant1,
                    R.drawable.girl8_pant2,
                    R.drawable.girl8_pant3,
                    R.drawable.girl8_pant4,
                    R.drawable.girl8_pant5,
                    R.drawable.girl8_pant6,
                    R.drawable.girl8_pant7,
                    R.drawable.girl8_pant8,
                    R.drawable.girl8_pant9,
                    R.drawable.girl8_pant10,
                    R.drawable.girl8_pant11,
                    R.drawable.girl8_pant12,
                    R.drawable.girl8_pant13,
                    R.drawable.girl8_pant14
            },
            {
                    R.drawable.girl9_pant1,
                    R.drawable.girl9_pant2,
                    R.drawable.girl9_pant3,
                    R.drawable.girl9_pant4,
                    R.drawable.girl9_pant5,
                    R.drawable.girl9_pant6,
                    R.drawable.girl9_pant7,
                    R.drawable.girl9_pant8,
                    R.drawable.girl9_pant9
            },
            {
                    R.drawable.girl10_pant1,
                    R.drawable.girl10_pant2,
                    R.drawable.girl10_pant3,
                    R.drawable.girl10_pant4,
                    R.drawable.girl10_pant5,
                    R.drawable.girl10_pant6,
                    R.drawable.girl10_pant7,
                    R.drawable.girl10_pant8,
                    R.drawable.girl10_pant9,
                    R.drawable.girl10_pant10,
                    R.drawable.girl10_pant11,
                    R.drawable.girl10_pant12,
                    R.drawable.girl10_pant13,
                    R.drawable.girl10_pant14,
                    R.drawable.girl10_pant15,
                    R.drawable.girl10_pant16
            }
    };
    /**
     * Jewelry drawable ids, 10 rows. Rows 0, 1, 3, 4, 5 and 7 all list the same eleven girl1 ids.
     * Row 8 puts one girl9 id in front of those eleven, giving 12 entries, and row 9 puts eight
     * girl10 ids in front of them, giving 19.
     */
    public static Integer[][] Jewelry = {{
            R.drawable.girl1_jewelry1,
            R.drawable.girl1_jewelry2,
            R.drawable.girl1_jewelry3,
            R.drawable.girl1_jewelry4,
            R.drawable.girl1_jewelry5,
            R.drawable.girl1_jewelry6,
            R.drawable.girl1_jewelry7,
            R.drawable.girl1_jewelry8,
            R.drawable.girl1_jewelry9,
            R.drawable.girl1_jewelry10,
            R.drawable.girl1_jewelry11
    }, {
            R.drawable.girl1_jewelry1,
            R.drawable.girl1_jewelry2,
            R.drawable.girl1_jewelry3,
            R.drawable.girl1_jewelry4,
            R.drawable.girl1_jewelry5,
            R.drawable.girl1_jewelry6,
            R.drawable.girl1_jewelry7,
            R.drawable.girl1_jewelry8,
            R.drawable.girl1_jewelry9,
            R.drawable.girl1_jewelry10,
            R.drawable.girl1_jewelry11
    }, {
            R.drawable.girl3_jewelry1,
            R.drawable.girl3_jewelry2,
            R.drawable.girl3_jewelry3,
            R.drawable.girl3_jewelry4,
            R.drawable.girl3_jewelry5,
            R.drawable.girl3_jewelry6,
            R.drawable.girl3_jewelry7,
            R.drawable.girl3_jewelry8,
            R.drawable.girl3_jewelry9,
            R.drawable.girl3_jewelry10,
            R.drawable.girl3_jewelry11
    }, {
            R.drawable.girl1_jewelry1,
            R.drawable.girl1_jewelry2,
            R.drawable.girl1_jewelry3,
            R.drawable.girl1_jewelry4,
            R.drawable.girl1_jewelry5,
            R.drawable.girl1_jewelry6,
            R.drawable.girl1_jewelry7,
            R.drawable.girl1_jewelry8,
            R.drawable.girl1_jewelry9,
            R.drawable.girl1_jewelry10,
            R.drawable.girl1_jewelry11
    }, {
            R.drawable.girl1_jewelry1,
            R.drawable.girl1_jewelry2,
            R.drawable.girl1_jewelry3,
            R.drawable.girl1_jewelry4,
            R.drawable.girl1_jewelry5,
            R.drawable.girl1_jewelry6,
            R.drawable.girl1_jewelry7,
            R.drawable.girl1_jewelry8,
            R.drawable.girl1_jewelry9,
            R.drawable.girl1_jewelry10,
            R.drawable.girl1_jewelry11
    }, {
            R.drawable.girl1_jewelry1,
            R.drawable.girl1_jewelry2,
            R.drawable.girl1_jewelry3,
            R.drawable.girl1_jewelry4,
            R.drawable.girl1_jewelry5,
            R.drawable.girl1_jewelry6,
            R.drawable.girl1_jewelry7,
            R.drawable.girl1_jewelry8,
            R.drawable.girl1_jewelry9,
            R.drawable.girl1_jewelry10,
            R.drawable.girl1_jewelry11
    }, {
            R.drawable.girl7_jewelry1,
            R.drawable.girl7_jewelry2,
            R.drawable.girl7_jewelry3,
            R.drawable.girl7_jewelry4,
            R.drawable.girl7_jewelry5,
            R.drawable.girl7_jewelry6,
            R.drawable.girl7_jewelry7,
            R.drawable.girl7_jewelry8,
            R.drawable.girl7_jewelry9,
            R.drawable.girl7_jewelry10,
            R.drawable.girl7_jewelry11,
            R.drawable.girl7_jewelry12,
            R.drawable.girl7_jewelry13,
            R.drawable.girl7_jewelry14,
            R.drawable.girl7_jewelry15,
            R.drawable.girl7_jewelry16
    }, {
            R.drawable.girl1_jewelry1,
            R.drawable.girl1_jewelry2,
            R.drawable.girl1_jewelry3,
            R.drawable.girl1_jewelry4,
            R.drawable.girl1_jewelry5,
            R.drawable.girl1_jewelry6,
            R.drawable.girl1_jewelry7,
            R.drawable.girl1_jewelry8,
            R.drawable.girl1_jewelry9,
            R.drawable.girl1_jewelry10,
            R.drawable.girl1_jewelry11
    }, {
            R.drawable.girl9_jewelry1,
            R.drawable.girl1_jewelry1,
            R.drawable.girl1_jewelry2,
            R.drawable.girl1_jewelry3,
            R.drawable.girl1_jewelry4,
            R.drawable.girl1_jewelry5,
            R.drawable.girl1_jewelry6,
            R.drawable.girl1_jewelry7,
            R.drawable.girl1_jewelry8,
            R.drawable.girl1_jewelry9,
            R.drawable.girl1_jewelry10,
            R.drawable.girl1_jewelry11
    }, {
            R.drawable.girl10_jewelry1,
            R.drawable.girl10_jewelry2,
            R.drawable.girl10_jewelry3,
            R.drawable.girl10_jewelry4,
            R.drawable.girl10_jewelry5,
            R.drawable.girl10_jewelry6,
            R.drawable.girl10_jewelry7,
            R.drawable.girl10_jewelry8,


            R.drawable.girl1_jewelry1,
            R.drawable.girl1_jewelry2,
            R.drawable.girl1_jewelry3,
            R.drawable.girl1_jewelry4,
            R.drawable.girl1_jewelry5,
            R.drawable.girl1_jewelry6,
            R.drawable.girl1_jewelry7,
            R.drawable.girl1_jewelry8,
            R.drawable.girl1_jewelry9,
            R.drawable.girl1_jewelry10,
            R.drawable.girl1_jewelry11
    }
    };
    /**
     * Crown drawable ids, 10 rows. Rows 0, 1, 3 and 5 share the five girl1 crowns, and row 6 puts
     * three girl7 crowns in front of them. Rows 8 and 9 hold six girl9 crowns followed by girl1
     * crowns 2 to 4, giving 9 entries each. The trailing comma in those two rows adds no element.
     */
    public static Integer[][] Crown = {{
            R.drawable.girl1_crown1,
            R.drawable.girl1_crown2,
            R.drawable.girl1_crown3,
            R.drawable.girl1_crown4,
            R.drawable.girl1_crown5
    }, {
            R.drawable.girl1_crown1,
            R.drawable.girl1_crown2,
            R.drawable.girl1_crown3,
            R.drawable.girl1_crown4,
            R.drawable.girl1_crown5
    }, {
            R.drawable.girl3_crown1,
            R.drawable.girl3_crown2,
            R.drawable.girl3_crown3,
            R.drawable.girl3_crown4,
            R.drawable.girl3_crown5,
            R.drawable.girl3_crown6,
            R.drawable.girl3_crown7,
            R.drawable.girl3_crown8,
            R.drawable.girl3_crown9,
            R.drawable.girl3_crown10,
            R.drawable.girl3_crown11,
            R.drawable.girl3_crown12
    }, {
            R.drawable.girl1_crown1,
            R.drawable.girl1_crown2,
            R.drawable.girl1_crown3,
            R.drawable.girl1_crown4,
            R.drawable.girl1_crown5
    }, {
            R.drawable.girl5_crown1,
            R.drawable.girl5_crown2,
            R.drawable.girl5_crown3,
            R.drawable.girl5_crown4,
            R.drawable.girl5_crown5
    },

            {
                    R.drawable.girl1_crown1,
                    R.drawable.girl1_crown2,
                    R.drawable.girl1_crown3,
                    R.drawable.girl1_crown4,
                    R.drawable.girl1_crown5
            }, {
            R.drawable.girl7_crown1,
            R.drawable.girl7_crown2,
            R.drawable.girl7_crown3,

            R.drawable.girl1_crown1,
            R.drawable.girl1_crown2,
            R.drawable.girl1_crown3,
            R.drawable.girl1_crown4,
            R.drawable.girl1_crown5
    }, {
            R.drawable.girl5_crown1,
            R.drawable.girl5_crown2,
            R.drawable.girl5_crown3,
            R.drawable.girl5_crown4,
            R.drawable.girl5_crown5
    },

            {
                    R.drawable.girl9_crown1,
                    R.drawable.girl9_crown2,
                    R.drawable.girl9_crown3,
                    R.drawable.girl9_crown4,
                    R.drawable.girl9_crown5,
                    R.drawable.girl9_crown6,

                    R.drawable.girl1_crown2,
                    R.drawable.girl1_crown3,
                    R.drawable.girl1_crown4,

            }, {
            R.drawable.girl9_crown1,
            R.drawable.girl9_crown2,
            R.drawable.girl9_crown3,
            R.drawable.girl9_crown4,
            R.drawable.girl9_crown5,
            R.drawable.girl9_crown6,

            R.drawable.girl1_crown2,
            R.drawable.girl1_crown3,
            R.drawable.girl1_crown4,

    }
    };

    /**
     * Shoe drawable ids; each row uses its own background's drawables. Rows 8 and 9 have no shoe8
     * entry, so from index 7 on the entry at index i is shoe i+2. Row lengths range from 6 ids
     * (rows 2, 4 and 5) to 18 (row 6).
     */
    public static Integer[][] Shoe = {{
            R.drawable.girl1_shoe1,
            R.drawable.girl1_shoe2,
            R.drawable.girl1_shoe3,
            R.drawable.girl1_shoe4,
            R.drawable.girl1_shoe5,
            R.drawable.girl1_shoe6,
            R.drawable.girl1_shoe7,
            R.drawable.girl1_shoe8,
            R.drawable.girl1_shoe9,
            R.drawable.girl1_shoe10,
            R.drawable.girl1_shoe11,
            R.drawable.girl1_shoe12
    }, {
            R.drawable.girl2_shoe1,
            R.drawable.girl2_shoe2,
            R.drawable.girl2_shoe3,
            R.drawable.girl2_shoe4,
            R.drawable.girl2_shoe5,
            R.drawable.girl2_shoe6,
            R.drawable.girl2_shoe7,
            R.drawable.girl2_shoe8,
            R.drawable.girl2_shoe9,
            R.drawable.girl2_shoe10
    }, {
            R.drawable.girl3_shoe1,
            R.drawable.girl3_shoe2,
            R.drawable.girl3_shoe3,
            R.drawable.girl3_shoe4,
            R.drawable.girl3_shoe5,
            R.drawable.girl3_shoe6
    }, {
            R.drawable.girl4_shoe1,
            R.drawable.girl4_shoe2,
            R.drawable.girl4_shoe3,
            R.drawable.girl4_shoe4,
            R.drawable.girl4_shoe5,
            R.drawable.girl4_shoe6,
            R.drawable.girl4_shoe7,
            R.drawable.girl4_shoe8,
            R.drawable.girl4_shoe9,
            R.drawable.girl4_shoe10,
            R.drawable.girl4_shoe11,
            R.drawable.girl4_shoe12
    }, {
            R.drawable.girl5_shoe1,
            R.drawable.girl5_shoe2,
            R.drawable.girl5_shoe3,
            R.drawable.girl5_shoe4,
            R.drawable.girl5_shoe5,
            R.drawable.girl5_shoe6
    }, {
            R.drawable.girl6_shoe1,
            R.drawable.girl6_shoe2,
            R.drawable.girl6_shoe3,
            R.drawable.girl6_shoe4,
            R.drawable.girl6_shoe5,
            R.drawable.girl6_shoe6

    }, {
            R.drawable.girl7_shoe1,
            R.drawable.girl7_shoe2,
            R.drawable.girl7_shoe3,
            R.drawable.girl7_shoe4,
            R.drawable.girl7_shoe5,
            R.drawable.girl7_shoe6,
            R.drawable.girl7_shoe7,
            R.drawable.girl7_shoe8,
            R.drawable.girl7_shoe9,
            R.drawable.girl7_shoe10,
            R.drawable.girl7_shoe11,
            R.drawable.girl7_shoe12,

            R.drawable.girl7_shoe13,
            R.drawable.girl7_shoe14,
            R.drawable.girl7_shoe15,
            R.drawable.girl7_shoe16,
            R.drawable.girl7_shoe17,
            R.drawable.girl7_shoe18
    }, {
            R.drawable.girl8_shoe1,
            R.drawable.girl8_shoe2,
            R.drawable.girl8_shoe3,
            R.drawable.girl8_shoe4,
            R.drawable.girl8_shoe5,
            R.drawable.girl8_shoe6,
            R.drawable.girl8_shoe7,
            R.drawable.girl8_shoe8,
            R.drawable.girl8_shoe9,
            R.drawable.girl8_shoe10,
            R.drawable.girl8_shoe11,
            R.drawable.girl8_shoe12
    }, {
            R.drawable.girl9_shoe1,
            R.drawable.girl9_shoe2,
            R.drawable.girl9_shoe3,
            R.drawable.girl9_shoe4,
            R.drawable.girl9_shoe5,
            R.drawable.girl9_shoe6,

            R.drawable.girl9_shoe7,

            R.drawable.girl9_shoe9,
            R.drawable.girl9_shoe10,
            R.drawable.girl9_shoe11
    },
            {
                    R.drawable.girl10_shoe1,
                    R.drawable.girl10_shoe2,
                    R.drawable.girl10_shoe3,
                    R.drawable.girl10_shoe4,
                    R.drawable.girl10_shoe5,
                    R.drawable.girl10_shoe6,
                    R.drawable.girl10_shoe7,

                    R.drawable.girl10_shoe9,
                    R.drawable.girl10_shoe10,
                    R.drawable.girl10_shoe11,
                    R.drawable.girl10_shoe12,
                    R.drawable.girl10_shoe13,
                    R.drawable.girl10_shoe14,
                    R.drawable.girl10_shoe15,
                    R.drawable.girl10_shoe16
            }};

    /**
     * Static, like PrepareSavePicture, which assigns it; StoreByteImage compresses it right after
     * that call. It is null after an OutOfMemoryError during rendering.
     */
    static Bitmap toFile;
    /**
     * Set only by quit, just before finish. onCreate does not reset it, so it stays true for the
     * rest of the process.
     */
    public static boolean isMainFinished = false;


    /**
     * 3 * 60 * 1000 = 180000 ms. ShowInterstitial compares it with differences of
     * SystemClock.elapsedRealtime, which counts from boot and is not moved by changes to the wall
     * clock.
     */
    private static final long InterstitialShowPeriod = 3 * 60 * 1000; //Частота показа заставок - раз в три минуты
    /**
     * Decremented on every ShowInterstitial call. It is set back to 3 whenever an interstitial
     * falls due, whether or not an ad was ready to show; onCreate also resets it.
     */
    public static int CountToNextInterstitialShow = 3;//через сколько переключений показывать заставки
    /**
     * Static, so it outlives a single instance within one process. onCreate overwrites it with the
     * current time, so the first time-based show of a new instance waits a full period.
     */
    private static long mLastInterstitialTime = 0;//когда показывали последний раз заставку

    /**
     * Static field that Timer_Tick, PrepareSavePicture and StoreByteImage all read. Each onCreate
     * replaces it with the view found in the newly inflated layout.
     */
    static PuzzleView puzzleView;
    /**
     * Background timer whose only job is posting Timer_Tick. onDestroy cancels it.
     */
    private Timer DrawTimer;

    /**
     * Calling it again on the same thread replaces the earlier button. Each onCreate does this
     * through doAfter, so the ThreadLocal always points at the newest layout's button.
     */
    public void setPrincessButton(final Button FromButton) {
        buttonPrincess.set(FromButton);
    }

    //Unity
    @Override
    public void onInitializationComplete() {
        // The first load is requested only once the SDK reports that it is initialized.
        // ShowInterstitial requests every later load.
        LoadInterstitialAd();
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // Only logs. Nothing here retries initialization, and ShowInterstitial keeps issuing load
        // requests whenever an ad falls due.
        Log.e("UnityAdsExample", "Unity Ads initialization failed with error: [" + error + "] " + message);
    }

    /**
     * Written by loadListener. ShowInterstitial clears it right after calling show, so one loaded
     * ad gates one show.
     */
    boolean UnityInterstitialIsLoaded = false; // когда true, то заставка UnityAds готова к показу
    /**
     * A failed load only logs and leaves the flag false, so the next due ShowInterstitial requests
     * another load instead of showing.
     */
    private final IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            UnityInterstitialIsLoaded = true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };
    /**
     * Every callback here only logs. The counter and timestamp are reset before show is called, so
     * a failed or skipped show does not bring the next one sooner.
     */
    private final IUnityAdsShowListener  showListener=new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        }
    };

    /**
     * Asks the SDK to fetch an ad for the placement id in AdsData.UnityInterstitial. The outcome
     * arrives in loadListener.
     */
    public void LoadInterstitialAd() {
        UnityAds.load(AdsData.UnityInterstitial, loadListener);
    }

    /**
     * Called on each background change and on each return from the share chooser. The counter
     * starts at 3, so without a 3-minute gap the third call is due: 3→2 no, 2→1 no, 1→0 show.
     * Separately, any call made 180000 ms or more after the last due time is due whatever the
     * counter says. When a call is due, a loaded ad is shown and a new one requested. If no ad is
     * loaded, the call only triggers a load, but the turn is still used up.
     */
    private void ShowInterstitial() {


        // The decrement sits on the left of ||, so it runs on every call. The elapsed-time check
        // is evaluated only when the counter has not just reached 0.
        if ((--CountToNextInterstitialShow == 0) || ((SystemClock.elapsedRealtime() - mLastInterstitialTime) >= InterstitialShowPeriod)) {
            mLastInterstitialTime = SystemClock.elapsedRealtime();
            CountToNextInterstitialShow = 3;
            if (UnityInterstitialIsLoaded) {
                UnityAds.show(this, AdsData.UnityInterstitial, new UnityAdsShowOptions(), showListener);
                // A replacement load is requested right after the show, and the flag is cleared so
                // the ad just shown is not offered again.
                LoadInterstitialAd();
                UnityInterstitialIsLoaded=false;
            } else {

                // No ad is ready, so only a load is requested. The counter and time were still
                // reset above, so the next chance comes after three more calls or another full
                // period.
                LoadInterstitialAd();
            }
        }
    }

    /**
     * True for background indices 2, 3, 4 and 6, exactly the Pant rows built from bant drawables.
     * Every other index gives false, including any beyond the 10 table rows.
     */
    public static boolean isBant() {
        return ((GirlsActiveInd == 2) || (GirlsActiveInd == 3) || (GirlsActiveInd == 4) ||(GirlsActiveInd == 6));
    }

    /**
     * Super always receives PortraitConfig, the configuration read in onCreate, whatever newConfig
     * holds.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(PortraitConfig);
    }

    /**
     * Installs the puzzle_layout_admob layout, whose views switchToPuzzleView looks up right
     * afterwards, and zeroes adparams_height.
     */
    private void SetContentViewAD() {
        setContentView(R.layout.puzzle_layout_admob);
        adparams_height = 0;
    }

    //загрузка массивов с изображением фона
    private void loadBackgrounds() {
        // Probes drawables named girl1, girl2 and so on in this package until getIdentifier
        // returns 0 for a name, adding each id found. If girl1 to girl10 exist and girl11 does
        // not, the list ends with 10 entries even if girl12 exists. Without girl1 the list stays
        // empty.
        int i = 1, resID;
        do {
            resID = getResources().getIdentifier("girl" + i, "drawable", "bradezo.princess.dress");
            if (resID == 0) {
                return; }
            Girls_Imgid.add(resID);
            i++;
        } while (true);
    }

    /**
     * A new list is created before probing, so calling this again does not append duplicates to a
     * previous list.
     */
    private void loadResource() {
        Girls_Imgid = new ArrayList<>();
        loadBackgrounds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The window features and flags are requested before doAfter inflates
        // the layout, because requestWindowFeature has to come before setContentView, and dm is
        // read before doAfter sizes views from it.
        super.onCreate(savedInstanceState);
        // The hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Sensor portrait allows either portrait direction but never landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // When the dimen is not found the identifier is 0 and the field keeps its previous value.
        int Id_res = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (Id_res > 0)
            navigationBarHeight = getResources().getDimensionPixelSize(Id_res);

        PortraitConfig = getResources().getConfiguration();
        System.gc();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Starting the clock now means the time rule in ShowInterstitial first fires three minutes
        // after this point. The counter rule fires on the third background change or share return.
        mLastInterstitialTime = SystemClock.elapsedRealtime();
        CountToNextInterstitialShow = 3;
        // Passing this activity as the listener makes onInitializationComplete run
        // LoadInterstitialAd. The game id and test-mode switch come from AdsData.
        UnityAds.initialize(getApplicationContext(), AdsData.UnityGameId, AdsData.UnityTestMode, this);

        dm = GetScreenResolution.GetDispMetrics(getWindowManager()); // получаем разрешение экрана

        // The timer thread never touches views: every 200 ms TimerMethod posts Timer_Tick to the
        // UI thread. Scheduling before doAfter causes no early tick, because a post from the timer
        // thread cannot run until onCreate has returned the UI thread, and by then puzzleView is
        // set.
        DrawTimer = new Timer();
        TimerTask DrawTimerTask = new TimerTask() {
            public void run() {
                TimerMethod();
            }
        };
        int DrawFreq = 200;
        // Delay 0 and period 200 ms: the first tick is posted at once, then one every 200 ms until
        // DrawTimer.cancel in onDestroy.
        DrawTimer.schedule(DrawTimerTask, 0, DrawFreq);

        // These statics are reset on each creation, so a new instance starts on the first
        // background with the dress category and no pending press.
        GirlsActiveInd = 0;
        ActiveType = DRESSING_TYPE.dress;
        isAccPress = false;

        doAfter();

    }

    /**
     * Runs the layout-dependent setup in a fixed order. First loadResource, then
     * switchToPuzzleView, which inflates the layout and binds the buttons and puzzleView, then the
     * icon bitmaps, and last the first ChangePicture.
     */
    void doAfter(){
        loadResource();
        switchToPuzzleView();

        // Sized like the buttons of the bottom row, for example 1080 / 8 = 135 px for each square
        // arrow and share bitmap.
        Main.accsesoriesButSize = dm.widthPixels / NUMBER_OF_BUTTON;
        // Each icon is decoded at its resource size, then scaled with filtering to an exact
        // accsesoriesButSize square, whatever its own aspect ratio.
        Bitmap bup=BitmapFactory.decodeResource(this.getResources(), R.drawable.up);
        Main.bUp = Bitmap.createScaledBitmap(bup,Main.accsesoriesButSize, Main.accsesoriesButSize, true);
        Bitmap bdown=BitmapFactory.decodeResource(this.getResources(), R.drawable.down);
        Main.bDown = Bitmap.createScaledBitmap(bdown,Main.accsesoriesButSize, Main.accsesoriesButSize, true);

        Bitmap bleft=BitmapFactory.decodeResource(this.getResources(), R.drawable.prev);
        Main.bLeft = Bitmap.createScaledBitmap(bleft,Main.accsesoriesButSize, Main.accsesoriesButSize, true);
        Bitmap bright=BitmapFactory.decodeResource(this.getResources(), R.drawable.next);
        Main.bRight = Bitmap.createScaledBitmap(bright,Main.accsesoriesButSize, Main.accsesoriesButSize, true);

        Bitmap bshare = BitmapFactory.decodeResource(this.getResources(), R.drawable.share);
        Main.bShare = Bitmap.createScaledBitmap(bshare, Main.accsesoriesButSize, Main.accsesoriesButSize, true);

        // princessButton is assigned in switchToPuzzleView, which has already run above. On an
        // OutOfMemoryError the collector is run once and ChangePicture retried; a second failure
        // is not caught.
        try {
            setPrincessButton(princessButton);
            puzzleView.ChangePicture();
        } catch (OutOfMemoryError e) {
            System.gc();

            puzzleView.ChangePicture();
        }
    }

    /**
     * The interstitial check runs before ChangePicture, so every background change counts toward
     * the next ad.
     */
    private void changePuzzleView() {
        ShowInterstitial();
        puzzleView.ChangePicture();

    }

    /**
     * The category is stored in the static ActiveType before startActivity, so it is already set
     * when the chooser activity starts. The intent is built from the clicked view's context and
     * carries FLAG_ACTIVITY_NEW_TASK.
     */
    private void setActiveButton(DRESSING_TYPE to_dress,View view) {

            ActiveType=to_dress;

            Intent MenuIntent = new Intent(view.getContext(), choose_book.class) ;
            MenuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(MenuIntent);

    }

    /**
     * Sets the width and height of all eight bottom-row buttons to one integer quotient. For
     * example, 1080 / 8 = 135 px, and 1086 / 8 = 135 px with 6 px left over. It edits the views'
     * own LayoutParams objects during onCreate, before the first layout pass reads them.
     */
    private void ResizeButton() {
        int BUTTON_SIZE = dm.widthPixels / NUMBER_OF_BUTTON;
        ViewGroup.LayoutParams layoutParams = princessButton.getLayoutParams();
        layoutParams.width = BUTTON_SIZE;
        layoutParams.height = BUTTON_SIZE;
        layoutParams = glassButton.getLayoutParams();
        layoutParams.width = BUTTON_SIZE;
        layoutParams.height = BUTTON_SIZE;
        layoutParams = dressButton.getLayoutParams();
        layoutParams.width = BUTTON_SIZE;
        layoutParams.height = BUTTON_SIZE;
        layoutParams = pantsButton.getLayoutParams();
        layoutParams.width = BUTTON_SIZE;
        layoutParams.height = BUTTON_SIZE;
        layoutParams = shoeButton.getLayoutParams();
        layoutParams.width = BUTTON_SIZE;
        layoutParams.height = BUTTON_SIZE;
        layoutParams = jewelryButton.getLayoutParams();
        layoutParams.width = BUTTON_SIZE;
        layoutParams.height = BUTTON_SIZE;
        layoutParams = crownButton.getLayoutParams();
        layoutParams.width = BUTTON_SIZE;
        layoutParams.height = BUTTON_SIZE;
        layoutParams = soundButton.getLayoutParams();
        layoutParams.width = BUTTON_SIZE;
        layoutParams.height = BUTTON_SIZE;
    }

    /**
     * Must run after SetContentViewAD, because every findViewById below searches that layout. The
     * buttons must also be found before ResizeButton and the listener setup use them.
     */
    private void switchToPuzzleView() {
        SetContentViewAD();
        puzzleView = findViewById(R.id.puzzle);
        princessButton = findViewById(R.id.princess);
        soundButton=findViewById(R.id.sound);
        if (GamesData.SoundIsOn)
            soundButton.setBackgroundResource(R.drawable.sound_on);
        else soundButton.setBackgroundResource(R.drawable.sound_off);
        glassButton = findViewById(R.id.glass);
        dressButton = findViewById(R.id.dress);
        pantsButton = findViewById(R.id.pants);
        shoeButton = findViewById(R.id.shoe);
        jewelryButton = findViewById(R.id.jewelry);
        crownButton = findViewById(R.id.crown);

        ResizeButton();

        // Each click flips GamesData.SoundIsOn and swaps the icon to match, so the icon and the
        // flag never disagree after a click.
        soundButton.setOnClickListener(view -> {
            if (GamesData.SoundIsOn) {
                soundButton.setBackgroundResource(R.drawable.sound_off);
                GamesData.SoundIsOn = false;
            }
            else {
                soundButton.setBackgroundResource(R.drawable.sound_on);
                GamesData.SoundIsOn = true;
            }
        });

        // Each category button opens the chooser only when its table has rows. All six tables have
        // 10 rows, so each of these checks passes.
        crownButton.setOnClickListener(view -> {
            if (Crown.length != 0)
                setActiveButton(DRESSING_TYPE.crown,view);

        });
        jewelryButton.setOnClickListener(view -> {
            if (Jewelry.length != 0)
                setActiveButton(DRESSING_TYPE.jewelry,view);

        });
        shoeButton.setOnClickListener(view -> {
            if (Shoe.length != 0)
                setActiveButton(DRESSING_TYPE.shoe,view);

        });
        pantsButton.setOnClickListener(view -> {
            if (Pant.length != 0)
                setActiveButton(DRESSING_TYPE.pant,view);

        });
        dressButton.setOnClickListener(view -> {
            if (Dress.length != 0)
                setActiveButton(DRESSING_TYPE.dress,view);

        });

        glassButton.setOnClickListener(view -> {
            if (Glass.length != 0)
                setActiveButton(DRESSING_TYPE.glass,view);

        });




        // Advances the background index with wrap-around: with 10 backgrounds, index 9 becomes 0
        // because 10 < 10 fails. With an empty Girls_Imgid the index stays 0. The index changes
        // before changePuzzleView, so ChangePicture and the final invalidate see the new value.
        // The category then returns to dress.
        princessButton.setOnClickListener(view -> {
            if ((GirlsActiveInd + 1) < Girls_Imgid.size())
                GirlsActiveInd++;
            else GirlsActiveInd = 0;
            changePuzzleView();
            ActiveType=DRESSING_TYPE.dress;
            puzzleView.invalidate();
        });

    }

    /**
     * One value per wardrobe table and per category button: glass, dress, pant, jewelry, crown and
     * shoe.
     */
    public enum DRESSING_TYPE {
        glass, dress, pant, jewelry,crown,shoe }

    /**
     * Runs on the UI thread from Timer_Tick. It saves the current picture through StoreByteImage
     * and then offers it in a chooser. The chooser's result comes back to onActivityResult under
     * SHARE_REQUEST.
     */
    public void DoShare() {
        // Calls less than 1000 ms apart are dropped. With mLastClickTime at 5000, a call at 5600
        // returns at once and a call at 6100 proceeds. The timestamp is updated before the
        // ShareInProcess check, so a call turned away by that check still restarts the 1000 ms
        // window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (ShareInProcess) return;
        // vScan true suppresses the saved toast on the pre-Q path. The file has to be written
        // before the share intent is built, because uri and LastSavedFile are set inside this
        // call. A picture that could not be saved is not shared.
        if (!StoreByteImage("NailDecoration", true)) return;

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // On Q and later the MediaStore row written by StoreByteImage is shared as JPEG. Earlier
        // versions share the PNG file it wrote.
        sendIntent.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/jpeg" : "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app open the MediaStore uri taken from the uri
            // field.
            sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        else {
            // Pre-Q path: LastSavedFile, set by the save above, is turned into a content uri
            // through the FileProvider authority androidx.multidex.provider. The local uri here
            // shadows the field. Only this path sets ShareInProcess.
            File CurrFile = new File(LastSavedFile);
            Uri uri = FileProvider.getUriForFile(this, "androidx.multidex.provider", CurrFile);
            ShareInProcess=true;
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        // The chooser title is empty. Its result, whatever the resultCode, arrives in
        // onActivityResult.
        startActivityForResult(Intent.createChooser(sendIntent, ""), SHARE_REQUEST);

    }

    /**
     * Any result for SHARE_REQUEST, a cancelled chooser included, clears ShareInProcess and counts
     * as one ShowInterstitial turn. Other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SHARE_REQUEST) { // Identifier that you specified
            ShareInProcess=false;
            ShowInterstitial();}
    }

    /**
     * Runs on the Timer thread. It only posts Timer_Tick, so all view and flag work happens on the
     * UI thread.
     */
    private void TimerMethod() {
        runOnUiThread(Timer_Tick);
    }

    /**
     * Starts at 0, so the first DoShare is measured against time since boot. Only DoShare writes
     * it.
     */
    private long mLastClickTime = 0;

    /**
     * Must run on the thread that called setPrincessButton, because buttonPrincess is a
     * ThreadLocal and get() returns null on any other thread; requireNonNull then throws before the
     * try block. The bitmap height is the screen height minus the princess button height: a
     * 1080x1920 screen with 135 px buttons gives 1080x1785, about 7.7 MB at 4 bytes per ARGB_8888
     * pixel.
     */
    static void PrepareSavePicture() {
        ViewGroup.LayoutParams layoutParams = Objects.requireNonNull(buttonPrincess.get()).getLayoutParams();
        int puzzleheight = dm.heightPixels - layoutParams.height;
        // After an OutOfMemoryError toFile is null, so no earlier picture is saved in its place;
        // after a NullPointerException from Draw it holds the new, partly drawn bitmap.
        try {
            toFile = Bitmap.createBitmap(dm.widthPixels, puzzleheight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(toFile);
            puzzleView.Draw(canvas,true);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            toFile = null;
            System.gc();
        } catch (NullPointerException nullex) {
            nullex.printStackTrace();
            System.gc();
        }
    }
    /**
     * Absolute path of the last pre-Q PNG, recorded by StoreByteImage and read by DoShare. The
     * Q-and-later path does not update it.
     */
    public static String LastSavedFile;
    /**
     * Content uri from the MediaStore insert of the last Q-and-later save; DoShare attaches it to
     * the share intent. Each such save reassigns it, even when the writing after the insert fails.
     */
    Uri uri=null;
    /**
     * Nothing is written when puzzleView.orig is null. On Q and later a JPEG named like
     * NailDecoration123456.jpg goes into the shared Pictures collection. Before Q a PNG named like
     * NailDecoration123456.png goes into a NailDecoration folder on external storage. The
     * millisecond suffix keeps repeated saves from reusing a name. Returns whether the picture was
     * saved.
     */
    public boolean StoreByteImage(String fileName, boolean vScan) {
        if (puzzleView.orig != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The caller's prefix gets the current millisecond count and the .jpg
                    // extension appended here.
                    fileName += System.currentTimeMillis() + ".jpg";
                    ContentValues values = new ContentValues();
                    OutputStream outputStream;
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg"); //MimeType
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // requireNonNull turns a failed insert into a NullPointerException, which the
                    // catch below reports as a failed save, as it does a picture that was not made.
                    outputStream = this.getContentResolver().openOutputStream(Objects.requireNonNull(uri));


                    // Called from the UI thread through Timer_Tick and DoShare, the same thread
                    // that ran setPrincessButton in doAfter. That is what lets PrepareSavePicture
                    // find the princess button.
                    PrepareSavePicture();
                    // Quality 100 is the top of the compressor's 0–100 range.
                    toFile.compress(Bitmap.CompressFormat.JPEG, 100, Objects.requireNonNull(outputStream));
                    // Closing the stream finishes the write to the MediaStore row. This branch
                    // does not recycle toFile.
                    Objects.requireNonNull(outputStream).close();
                } else {
                    // Before Q the folder sits directly under the root returned by
                    // getExternalStorageDirectory.
                    File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/NailDecoration");
                    // The result is not checked. If the folder is missing, the FileOutputStream
                    // below throws FileNotFoundException, an IOException, which the catch turns
                    // into a false return.
                    folder.mkdirs();
                    fileName += System.currentTimeMillis();
                    File imageFile = new File(folder + "/" + fileName + ".png");
                    // The path is recorded before the stream is opened; DoShare shares it only
                    // when the save succeeds.
                    Main.LastSavedFile=imageFile.toString();
                    FileOutputStream out = new FileOutputStream(imageFile);

                    PrepareSavePicture();
                    // PNG is lossless, so the quality argument has no effect here.
                    toFile.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    // DoShare passes true, so a save made for sharing shows no toast.
                    if (!vScan) {
                        Toast.makeText(getBaseContext(), getString(R.string.img_saved), Toast.LENGTH_SHORT).show();
                    }

                    new SingleMediaScanner(this, imageFile);
                    // Only this branch recycles the bitmap. After this, toFile must not be drawn
                    // or compressed until PrepareSavePicture assigns a new one.
                    toFile.recycle();
                }
                // Reached only when every step above has completed.
                return true;
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        // The flag is cleared on every resume, so a pre-Q share that never delivers a result
        // cannot block sharing once this activity is in front again.
        ShareInProcess=false;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A finished Main must stop ticking, or its Timer_Tick keeps consuming the shared
        // isAccPress.
        DrawTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  // Back pressed
        // Back is consumed by returning true, so the default handling, which would finish the
        // activity, does not run; MyFinish asks the user first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a yes/no exit dialog. Only the positive button leads to quit.
     */
    public void MyFinish() {
        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(this);
        String message=getString(R.string.exit_msg);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(getString(R.string.yes_msg),
                (arg0, arg1) -> quit());
        // The empty handler does nothing beyond the dismissal the dialog performs on any button
        // click.
        alertDialogBuilder.setNegativeButton(getString(R.string.no_msg), (arg0, arg1) -> {
        });
        AlertDialog alertDialog=alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Sets the static isMainFinished before finishing, so any code that checks the flag sees it
     * before this activity is torn down. super.finish then leads to onDestroy, which cancels
     * DrawTimer.
     */
    public void quit(){
        isMainFinished = true;
        super.finish();
    }

}

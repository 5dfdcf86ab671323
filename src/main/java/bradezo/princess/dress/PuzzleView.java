/*
 * Draws a dressed figure: a scaled base picture, the chosen clothing layers and a column of five
 * control buttons. Draw shows nothing until ChangePicture has set orig, and CreateItem scales
 * every item by the h_ratio that ChangePicture computes. CreateItem keeps at most one item per
 * category, held in ActiveItems and tracked by the *Ind fields. Touches drag the item of the
 * active category, and a press released on the same button nudges that item by one pixel.
 */
package bradezo.princess.dress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Objects;

public class PuzzleView extends View {
    /**
     * Button codes count upward from the bottom of the column: the lowest slot (share) is 1 and
     * the highest (right) is 5, matching the formula in DoAccsesoriesDown.
     */
    public static final int ACCSESORIES_SHARE = 1;
    public static final int ACCSESORIES_UP = 2;
    public static final int ACCSESORIES_DOWN = 3;
    public static final int ACCSESORIES_LEFT = 4;
    public static final int ACCSESORIES_RIGHT = 5;
    Bitmap orig;
    Bitmap fullPic;
    /**
     * Current clothing layers; each *Ind field points to the list entry for its category.
     */
    ArrayList<ColorParts> ActiveItems = new ArrayList<>();
    public ColorParts GlassInd;
    public ColorParts DressInd;
    public ColorParts JewelryInd;
    public ColorParts ShoeInd;
    public ColorParts CrownInd;
    public ColorParts PantInd;
    /**
     * Item being dragged between ACTION_DOWN and ACTION_UP; it is null when no drag is active.
     */
    ColorParts moved_part = null;
    ColorParts ActiveItem;
    ColorParts LastItem = null;
    /**
     * Offset from the item's top-left corner to the finger, so the item does not jump under the
     * touch while it is dragged.
     */
    int RelativeX;
    int RelativeY;
    int startX, startY;
    /**
     * Button slot under the last press, set only when the press was inside the button column; the
     * release must land on the same slot.
     */
    public int DownButtonType;
    /**
     * Scale from the figure's original height to its on-screen height. It is applied to every
     * clothing bitmap too, so the layers line up with the figure.
     */
    double h_ratio;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context,attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }


    /**
     * Replaces the clothing for Main.ActiveType with entry ItemId for the current girl, centered
     * horizontally with its bottom edge on the top of the princess button.
     */
    public void CreateItem(int ItemId)
    {
        // While this flag is set, one call is ignored and the flag is cleared, so the next call
        // goes through.
        if(Main.IsNotNewItem)
        {
            Main.IsNotNewItem=false;
            return;
        }
        Bitmap img=null;

        // Decoding happens before removal, so if the table lookup or decoding throws, the old item
        // stays and nothing changes.
        try {
            int id = 0;
            switch (Main.ActiveType) {
                case glass:
                    id = Main.Glass[Main.GirlsActiveInd][ItemId];
                    img = BitmapFactory.decodeResource(this.getResources(), id);
                    ActiveItems.remove(GlassInd);
                    break;
                case dress:
                    id = Main.Dress[Main.GirlsActiveInd][ItemId];
                    img = BitmapFactory.decodeResource(this.getResources(), id);
                    ActiveItems.remove(DressInd);
                    break;
                case pant:
                    id = Main.Pant[Main.GirlsActiveInd][ItemId];
                    img = BitmapFactory.decodeResource(this.getResources(), id);
                    ActiveItems.remove(PantInd);
                    break;

                case jewelry:
                    id = Main.Jewelry[Main.GirlsActiveInd][ItemId];
                    img = BitmapFactory.decodeResource(this.getResources(), id);
                    ActiveItems.remove(JewelryInd);
                    break;
                case crown:
                    id = Main.Crown[Main.GirlsActiveInd][ItemId];
                    img = BitmapFactory.decodeResource(this.getResources(), id);
                    ActiveItems.remove(CrownInd);
                    break;
                case shoe:
                    id = Main.Shoe[Main.GirlsActiveInd][ItemId];
                    img = BitmapFactory.decodeResource(this.getResources(), id);
                    ActiveItems.remove(ShoeInd);
                    break;

            }
        }
        catch(IndexOutOfBoundsException | OutOfMemoryError | NullPointerException iobe){System.gc();return;}

        // If no case matched, img is still null; the NullPointerException is caught below and
        // nothing is added.
        try {
            img = Bitmap.createScaledBitmap(img, (int) (img.getWidth() * h_ratio), (int) (img.getHeight() * h_ratio), true);
            Point p = new Point();
            // Example: on a 1080-pixel-wide screen a 300-pixel-wide item gets x = (1080 - 300) / 2
            // = 390.
            p.x = (Main.dm.widthPixels - img.getWidth()) / 2;
            p.y = Objects.requireNonNull(Main.buttonPrincess.get()).getTop() - img.getHeight();
            LastItem = new ColorParts(img, p, ItemId, Main.ActiveType);
            ActiveItems.add(LastItem);
            // Records the new item as its category's current one, so Draw finds it and the next
            // call for this category removes it.
            switch (Main.ActiveType) {
                case glass:
                    GlassInd = LastItem;
                    break;
                case dress:
                    DressInd = LastItem;
                    break;
                case pant:
                    PantInd = LastItem;
                    break;
                case jewelry:
                    JewelryInd = LastItem;
                    break;
                case crown:
                    CrownInd = LastItem;
                    break;
                case shoe:
                    ShoeInd = LastItem;
                    break;
            }
            this.invalidate();
        }
        catch(IndexOutOfBoundsException | OutOfMemoryError | NullPointerException iobe)
        {System.gc();}
    }

    /**
     * Loads the base picture for Main.GirlsActiveInd, scales it to fit below the ad area, and
     * resets every layer and category pointer, so the new figure starts with no clothing.
     */
    public void ChangePicture() {
        try {

            int id = Main.Girls_Imgid.get(Main.GirlsActiveInd);
            fullPic = BitmapFactory.decodeResource(this.getResources(), id);

            ViewGroup.LayoutParams params = Objects.requireNonNull(Main.buttonPrincess.get()).getLayoutParams();
            int h_screen = Main.dm.heightPixels;
            int h_button = params.height;

            // Height left for the figure is the screen height minus the button height, the ad
            // height and a 50-pixel margin; Draw places half of that margin above the figure.
            int h = h_screen - h_button - Main.adparams_height - 50;
            int h_pic = fullPic.getHeight();
            int w = fullPic.getWidth();
            // Example: h = 1500 and a 1000-pixel-tall picture give h_ratio 1.5, so a
            // 600-pixel-wide picture becomes 900 wide. Width and height use the same factor, which
            // keeps the aspect ratio.
            h_ratio = h / (double) h_pic;
            orig = Bitmap.createScaledBitmap(fullPic, (int) (w * h_ratio), (int) (h_pic * h_ratio), true);

            // At a ratio of exactly one the scaled bitmap is fullPic itself, which must stay.
            if (orig != fullPic) fullPic.recycle();
            ActiveItems.clear();
            LastItem=null;
            ShoeInd=null;
            CrownInd=null;
            JewelryInd=null;
            PantInd=null;
            DressInd=null;
            GlassInd=null;
        }
        catch(OutOfMemoryError oome){System.gc();}
    }
    /**
     * Draws the five buttons in a column against the right edge, stacked upward from the princess
     * button's top. Each slot is the button size plus a 6-pixel gap, the same step
     * DoAccsesoriesDown divides by. Example: size 100 and button top 1800 put share at y 1694 and
     * right at 1270.
     */
    private void DrawAccsesories(Canvas canvas){
        float slotHeight=6 +Main.accsesoriesButSize;
        canvas.drawBitmap(Main.bShare, Main.dm.widthPixels-Main.accsesoriesButSize, Objects.requireNonNull(Main.buttonPrincess.get()).getTop() - slotHeight, null);
        canvas.drawBitmap(Main.bUp, Main.dm.widthPixels-Main.accsesoriesButSize, Objects.requireNonNull(Main.buttonPrincess.get()).getTop() - 2F*slotHeight, null);
        canvas.drawBitmap(Main.bDown, Main.dm.widthPixels-Main.accsesoriesButSize, Objects.requireNonNull(Main.buttonPrincess.get()).getTop() - 3F*slotHeight, null);
        canvas.drawBitmap(Main.bLeft, Main.dm.widthPixels-Main.accsesoriesButSize, Objects.requireNonNull(Main.buttonPrincess.get()).getTop() - 4F*slotHeight, null);
        canvas.drawBitmap(Main.bRight, Main.dm.widthPixels-Main.accsesoriesButSize, Objects.requireNonNull(Main.buttonPrincess.get()).getTop() - 5F*slotHeight, null);
    }

    /**
     * Paints the figure centered, then the layers in a fixed order so later ones cover earlier
     * ones: glasses, pant, shoes, dress, pant again, jewelry, crown. A category whose pointer is
     * not in ActiveItems is skipped.
     */
    public void Draw(Canvas canvas,boolean bShowAll){
        if(orig!=null){
            canvas.drawBitmap(orig, (Main.dm.widthPixels- orig.getWidth())/2F, Main.adparams_height +25, null);
            int index;
            //Head
            index=ActiveItems.indexOf(GlassInd);
            if(index!=-1){
                canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);
            }
            //Body
            index=ActiveItems.indexOf(PantInd);
            if(index!=-1)
                canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);

            //ногу
            index= ActiveItems.indexOf(ShoeInd);
            if(index!=-1) {
                canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);
            }
            index= ActiveItems.indexOf(DressInd);
            if(index!=-1) {
                canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);
            }
            // This second pant pass, above the dress, happens only when Main.isBant() returns
            // true.
            index= ActiveItems.indexOf(PantInd);
            if(index!=-1)
            {
                if(Main.isBant())
                    canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);
            }
            index= ActiveItems.indexOf(JewelryInd);
            if(index!=-1) { canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);}

            index= ActiveItems.indexOf(CrownInd);
            if(index!=-1) {
                canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);
            }
            // Painting the active category once more, last, puts the item being edited above every
            // other layer.
            if(bShowAll){
                switch (Main.ActiveType) {
                    case glass:
                        index=ActiveItems.indexOf(GlassInd);
                        if(index!=-1)canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);
                        break;
                    case dress:
                        index=ActiveItems.indexOf(DressInd);
                        if(index!=-1)
                            canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);
                        break;
                    case pant:
                        index=ActiveItems.indexOf(PantInd);
                        if(index!=-1)
                            canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);
                        break;
                    case jewelry:
                        index=ActiveItems.indexOf(JewelryInd);
                        if(index!=-1)
                            canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);
                        break;
                    case crown:
                        index=ActiveItems.indexOf(CrownInd);
                        if(index!=-1)
                            canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);
                        break;
                    case shoe:
                        index=ActiveItems.indexOf(ShoeInd);
                        if(index!=-1)
                            canvas.drawBitmap(ActiveItems.get(index).getBitmap(), ActiveItems.get(index).getX(), ActiveItems.get(index).getY(), null);
                        break;
                }

            }

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFF333333);
        DrawAccsesories(canvas);
        Draw(canvas,true);

    }

    /**
     * Example: button size 100, button top 1800 and y 1600 give 200 / 106 + 1 = 2, the up button;
     * results above 5 match no button.
     */
    void DoAccsesoriesDown(int x, int y)
    {
        if(x>Main.dm.widthPixels-Main.accsesoriesButSize & x<Main.dm.widthPixels)
        {
            DownButtonType=(Objects.requireNonNull(Main.buttonPrincess.get()).getTop()-y)/(6 +Main.accsesoriesButSize)+1;
        }
    }
    /**
     * On release, picks the active category's item, and moves it one pixel if the release hits the
     * same slot as the press.
     */
    void DoAccsesoriesUp(int x,int y)
    {
       // Share needs no item. For any other slot a missing item makes indexOf return -1, so get
       // throws and the method returns without acting.
       if(DownButtonType!=ACCSESORIES_SHARE)
       {
           try {
               int index;
               switch (Main.ActiveType) {
                   case glass:
                       index = ActiveItems.indexOf(GlassInd);
                       ActiveItem = ActiveItems.get(index);
                       break;
                   case dress:
                       index = ActiveItems.indexOf(DressInd);
                       ActiveItem = ActiveItems.get(index);
                       break;
                   case pant:
                       index = ActiveItems.indexOf(PantInd);
                       ActiveItem = ActiveItems.get(index);
                       break;
                   case jewelry:
                       index = ActiveItems.indexOf(JewelryInd);
                       ActiveItem = ActiveItems.get(index);
                       break;
                   case crown:
                       index = ActiveItems.indexOf(CrownInd);
                       ActiveItem = ActiveItems.get(index);
                       break;
                   case shoe:
                       index = ActiveItems.indexOf(ShoeInd);
                       ActiveItem = ActiveItems.get(index);
                       break;

               }
           }catch(Exception e){return;}
       }
        if (x > Main.dm.widthPixels - Main.accsesoriesButSize & x < Main.dm.widthPixels) {
            int upButtonType = (Objects.requireNonNull(Main.buttonPrincess.get()).getTop() - y) / (6 + Main.accsesoriesButSize) + 1;
            if (DownButtonType == upButtonType) {
                // Each move is kept inside limits: y stays below the ad area, the bottom stays
                // above the princess button, and x stays within the screen width. A step that
                // would cross a limit is dropped, but Main.isAccPress is still set.
                if (DownButtonType == ACCSESORIES_UP) {
                    int newY = ActiveItem.getY() - 1;
                    if (newY > Main.adparams_height) {
                        ActiveItem.setY(newY);
                    }
                    Main.isAccPress = true;
                }
                if (DownButtonType == ACCSESORIES_DOWN) {
                    int newY = ActiveItem.getY() + 1;
                    if (newY + ActiveItem.getHeight() < Objects.requireNonNull(Main.buttonPrincess.get()).getTop()) {
                        ActiveItem.setY(newY);
                    }
                    Main.isAccPress = true;
                }
                if (DownButtonType == ACCSESORIES_LEFT) {
                    int newX = ActiveItem.getX() - 1;
                    if (newX > 0) {
                        ActiveItem.setX(newX);
                    }
                    Main.isAccPress = true;
                }
                if (DownButtonType == ACCSESORIES_RIGHT) {
                    int newX = ActiveItem.getX() + 1;
                    if (newX + ActiveItem.getWidth() < Main.dm.widthPixels) {
                        ActiveItem.setX(newX);
                    }
                    Main.isAccPress = true;
                }
                //Share
                if (DownButtonType == ACCSESORIES_SHARE) {
                    Main.isAccPress = true;
                }
            }
        }
    }
    /**
     * DOWN picks an item and records the button slot, MOVE follows the finger, and UP ends the
     * drag and handles the buttons. Every event triggers a redraw and is consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x,y,action;
        action=event.getAction();
        x=(int)event.getX();
        y=(int)event.getY();

        switch (action) {
            case (MotionEvent.ACTION_DOWN):
                // Only an item of the active category can be grabbed, and only by a touch strictly
                // inside its bounds.
                for ( int i=0;i<ActiveItems.size();i++) {
                    ColorParts puz = ActiveItems.get(i);
                    if(puz!=null) {
                        if (x > puz.getX() && x < puz.getX() + puz.getWidth()) {
                            if (y > puz.getY() && y < puz.getY() + puz.getHeight()) {
                                if(puz.getType()==Main.ActiveType) {
                                    moved_part = puz;
                                    startX = puz.getX();
                                    startY = puz.getY();
                                    RelativeX = x - startX;
                                    RelativeY = y - startY;
                                }
                            }
                        }
                    }
                }
                // The button slot is recorded on every press, even one that also grabs an item.
                DoAccsesoriesDown(x,y);
                break;

            case (MotionEvent.ACTION_MOVE):
                if(moved_part!=null)
                {
                    // Subtracting the stored offset keeps the grab point under the finger;
                    // dragging, unlike the buttons, is not held inside the screen.
                    moved_part.setX(x - RelativeX);
                    moved_part.setY(y - RelativeY);
                }
                break;
            case (MotionEvent.ACTION_UP):
                // The drag ends on every release, and the button logic then runs whether or not a
                // drag took place.
                moved_part=null;
                DoAccsesoriesUp(x,y);
                break;
        }
        invalidate();
        return true;
    }

}

/*
 * Shows a full-screen portrait grid of preview pictures for one kind of item and one character,
 * and hands the tapped cell's index back to Main before closing. Which pictures appear depends on
 * two static values in Main: ActiveType picks the kind (glass, dress, pant, jewelry, crown, shoe),
 * and GirlsActiveInd picks the row in that kind's table. The grid's cell count comes from the row
 * lengths of Main's own tables. The images come from the six preview tables declared here, which
 * are indexed by the same row and by grid position. A tap calls Main.puzzleView.CreateItem with
 * the position, so preview order has to match the item order Main uses.
 */
package bradezo.princess.dress;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class choose_book extends Activity {
    /**
     * Preview table for glasses: the row is Main.GirlsActiveInd and the column is the grid
     * position. It has 10 rows, so rows 0 to 9 are valid. Each row has 25 entries except row 6,
     * which has 12. Rows reuse other characters' resources, for example row 5 repeats row 3's and
     * row 7 repeats row 4's, so a row index need not match the number inside the resource names.
     * The Integer values unbox to the int resource ids that setImageResource expects.
     */
    public static Integer[][] Glass_pr = {
		{R.drawable.girl1_glass1_pr, R.drawable.girl1_glass2_pr, R.drawable.girl1_glass3_pr, R.drawable.girl1_glass4_pr, R.drawable.girl1_glass5_pr,
		R.drawable.girl1_glass6_pr, R.drawable.girl1_glass7_pr, R.drawable.girl1_glass8_pr, R.drawable.girl1_glass9_pr, R.drawable.girl1_glass10_pr,
		R.drawable.girl1_glass11_pr, R.drawable.girl1_glass12_pr, R.drawable.girl1_glass13_pr, R.drawable.girl1_glass14_pr, R.drawable.girl1_glass15_pr,
		R.drawable.girl1_glass16_pr, R.drawable.girl1_glass17_pr, R.drawable.girl1_glass18_pr, R.drawable.girl1_glass19_pr, R.drawable.girl1_glass20_pr,
		R.drawable.girl1_glass21_pr, R.drawable.girl1_glass22_pr, R.drawable.girl1_glass23_pr, R.drawable.girl1_glass24_pr, R.drawable.girl1_glass25_pr},
		{R.drawable.girl2_glass1_pr, R.drawable.girl2_glass2_pr, R.drawable.girl2_glass3_pr, R.drawable.girl2_glass4_pr, R.drawable.girl2_glass5_pr,
		R.drawable.girl2_glass6_pr, R.drawable.girl2_glass7_pr, R.drawable.girl2_glass8_pr, R.drawable.girl2_glass9_pr, R.drawable.girl2_glass10_pr,
		R.drawable.girl2_glass11_pr, R.drawable.girl2_glass12_pr, R.drawable.girl2_glass13_pr, R.drawable.girl2_glass14_pr, R.drawable.girl2_glass15_pr,
		R.drawable.girl2_glass16_pr, R.drawable.girl2_glass17_pr, R.drawable.girl2_glass18_pr, R.drawable.girl2_glass19_pr, R.drawable.girl2_glass20_pr,
		R.drawable.girl2_glass21_pr, R.drawable.girl2_glass22_pr, R.drawable.girl2_glass23_pr, R.drawable.girl2_glass24_pr, R.drawable.girl2_glass25_pr},
		{R.drawable.girl3_glass1_pr, R.drawable.girl3_glass2_pr, R.drawable.girl3_glass3_pr, R.drawable.girl3_glass4_pr, R.drawable.girl3_glass5_pr,
		R.drawable.girl3_glass6_pr, R.drawable.girl3_glass7_pr, R.drawable.girl3_glass8_pr, R.drawable.girl3_glass9_pr, R.drawable.girl3_glass10_pr,
		R.drawable.girl3_glass11_pr, R.drawable.girl3_glass12_pr, R.drawable.girl3_glass13_pr, R.drawable.girl3_glass14_pr, R.drawable.girl3_glass15_pr,
		R.drawable.girl3_glass16_pr, R.drawable.girl3_glass17_pr, R.drawable.girl3_glass18_pr, R.drawable.girl3_glass19_pr, R.drawable.girl3_glass20_pr,
		R.drawable.girl3_glass21_pr, R.drawable.girl3_glass22_pr, R.drawable.girl3_glass23_pr, R.drawable.girl3_glass24_pr, R.drawable.girl3_glass25_pr},
		{R.drawable.girl4_glass1_pr, R.drawable.girl4_glass2_pr, R.drawable.girl4_glass3_pr, R.drawable.girl4_glass4_pr, R.drawable.girl4_glass5_pr,
		R.drawable.girl4_glass6_pr, R.drawable.girl4_glass7_pr, R.drawable.girl4_glass8_pr, R.drawable.girl4_glass9_pr, R.drawable.girl4_glass10_pr,
		R.drawable.girl4_glass11_pr, R.drawable.girl4_glass12_pr, R.drawable.girl4_glass13_pr, R.drawable.girl4_glass14_pr, R.drawable.girl4_glass15_pr,
		R.drawable.girl4_glass16_pr, R.drawable.girl4_glass17_pr, R.drawable.girl4_glass18_pr, R.drawable.girl4_glass19_pr, R.drawable.girl4_glass20_pr,
		R.drawable.girl4_glass21_pr, R.drawable.girl4_glass22_pr, R.drawable.girl4_glass23_pr, R.drawable.girl4_glass24_pr, R.drawable.girl4_glass25_pr},
		{R.drawable.girl5_glass1_pr, R.drawable.girl5_glass2_pr, R.drawable.girl5_glass3_pr, R.drawable.girl5_glass4_pr, R.drawable.girl5_glass5_pr,
		R.drawable.girl5_glass6_pr, R.drawable.girl5_glass7_pr, R.drawable.girl5_glass8_pr, R.drawable.girl5_glass9_pr, R.drawable.girl5_glass10_pr,
		R.drawable.girl5_glass11_pr, R.drawable.girl5_glass12_pr, R.drawable.girl5_glass13_pr, R.drawable.girl5_glass14_pr, R.drawable.girl5_glass15_pr,
		R.drawable.girl5_glass16_pr, R.drawable.girl5_glass17_pr, R.drawable.girl5_glass18_pr, R.drawable.girl5_glass19_pr, R.drawable.girl5_glass20_pr,
		R.drawable.girl5_glass21_pr, R.drawable.girl5_glass22_pr, R.drawable.girl5_glass23_pr, R.drawable.girl5_glass24_pr, R.drawable.girl5_glass25_pr},
		{R.drawable.girl4_glass1_pr, R.drawable.girl4_glass2_pr, R.drawable.girl4_glass3_pr, R.drawable.girl4_glass4_pr, R.drawable.girl4_glass5_pr,
		R.drawable.girl4_glass6_pr, R.drawable.girl4_glass7_pr, R.drawable.girl4_glass8_pr, R.drawable.girl4_glass9_pr, R.drawable.girl4_glass10_pr,
		R.drawable.girl4_glass11_pr, R.drawable.girl4_glass12_pr, R.drawable.girl4_glass13_pr, R.drawable.girl4_glass14_pr, R.drawable.girl4_glass15_pr,
		R.drawable.girl4_glass16_pr, R.drawable.girl4_glass17_pr, R.drawable.girl4_glass18_pr, R.drawable.girl4_glass19_pr, R.drawable.girl4_glass20_pr,
		R.drawable.girl4_glass21_pr, R.drawable.girl4_glass22_pr, R.drawable.girl4_glass23_pr, R.drawable.girl4_glass24_pr, R.drawable.girl4_glass25_pr},
		{R.drawable.girl7_glass1_pr, R.drawable.girl7_glass2_pr, R.drawable.girl7_glass3_pr, R.drawable.girl7_glass4_pr, R.drawable.girl7_glass5_pr,
		R.drawable.girl7_glass6_pr, R.drawable.girl7_glass7_pr, R.drawable.girl7_glass8_pr, R.drawable.girl7_glass9_pr, R.drawable.girl7_glass10_pr,
		R.drawable.girl7_glass11_pr, R.drawable.girl7_glass12_pr},
		{R.drawable.girl5_glass1_pr, R.drawable.girl5_glass2_pr, R.drawable.girl5_glass3_pr, R.drawable.girl5_glass4_pr, R.drawable.girl5_glass5_pr,
		R.drawable.girl5_glass6_pr, R.drawable.girl5_glass7_pr, R.drawable.girl5_glass8_pr, R.drawable.girl5_glass9_pr, R.drawable.girl5_glass10_pr,
		R.drawable.girl5_glass11_pr, R.drawable.girl5_glass12_pr, R.drawable.girl5_glass13_pr, R.drawable.girl5_glass14_pr, R.drawable.girl5_glass15_pr,
		R.drawable.girl5_glass16_pr, R.drawable.girl5_glass17_pr, R.drawable.girl5_glass18_pr, R.drawable.girl5_glass19_pr, R.drawable.girl5_glass20_pr,
		R.drawable.girl5_glass21_pr, R.drawable.girl5_glass22_pr, R.drawable.girl5_glass23_pr, R.drawable.girl5_glass24_pr, R.drawable.girl5_glass25_pr},
		{R.drawable.girl2_glass1_pr, R.drawable.girl2_glass2_pr, R.drawable.girl2_glass3_pr, R.drawable.girl2_glass4_pr, R.drawable.girl2_glass5_pr,
		R.drawable.girl2_glass6_pr, R.drawable.girl2_glass7_pr, R.drawable.girl2_glass8_pr, R.drawable.girl2_glass9_pr, R.drawable.girl2_glass10_pr,
		R.drawable.girl2_glass11_pr, R.drawable.girl2_glass12_pr, R.drawable.girl2_glass13_pr, R.drawable.girl2_glass14_pr, R.drawable.girl2_glass15_pr,
		R.drawable.girl2_glass16_pr, R.drawable.girl2_glass17_pr, R.drawable.girl2_glass18_pr, R.drawable.girl2_glass19_pr, R.drawable.girl2_glass20_pr,
		R.drawable.girl2_glass21_pr, R.drawable.girl2_glass22_pr, R.drawable.girl2_glass23_pr, R.drawable.girl2_glass24_pr, R.drawable.girl2_glass25_pr},
		{R.drawable.girl2_glass1_pr, R.drawable.girl2_glass2_pr, R.drawable.girl2_glass3_pr, R.drawable.girl2_glass4_pr, R.drawable.girl2_glass5_pr,
		R.drawable.girl2_glass6_pr, R.drawable.girl2_glass7_pr, R.drawable.girl2_glass8_pr, R.drawable.girl2_glass9_pr, R.drawable.girl2_glass10_pr,
		R.drawable.girl2_glass11_pr, R.drawable.girl2_glass12_pr, R.drawable.girl2_glass13_pr, R.drawable.girl2_glass14_pr, R.drawable.girl2_glass15_pr,
		R.drawable.girl2_glass16_pr, R.drawable.girl2_glass17_pr, R.drawable.girl2_glass18_pr, R.drawable.girl2_glass19_pr, R.drawable.girl2_glass20_pr,
		R.drawable.girl2_glass21_pr, R.drawable.girl2_glass22_pr, R.drawable.girl2_glass23_pr, R.drawable.girl2_glass24_pr, R.drawable.girl2_glass25_pr}
	};
	/**
	 * Preview table for dresses, 10 rows in character order. Row lengths are 24, 17, 29, 28, 20,
	 * 30, 22, 21, 14 and 23. In rows 8 and 9 the name numbering skips a value, so position 12 in
	 * row 8 shows the resource named dress14, not dress13. Positions count entries, not the
	 * suffixes in the names.
	 */
	public static Integer[][] Dress_pr = {
		{R.drawable.girl1_dress1_pr, R.drawable.girl1_dress2_pr, R.drawable.girl1_dress3_pr, R.drawable.girl1_dress4_pr, R.drawable.girl1_dress5_pr,
		R.drawable.girl1_dress6_pr, R.drawable.girl1_dress7_pr, R.drawable.girl1_dress8_pr, R.drawable.girl1_dress9_pr, R.drawable.girl1_dress10_pr,
		R.drawable.girl1_dress11_pr, R.drawable.girl1_dress12_pr, R.drawable.girl1_dress13_pr, R.drawable.girl1_dress14_pr, R.drawable.girl1_dress15_pr,
		R.drawable.girl1_dress16_pr, R.drawable.girl1_dress17_pr, R.drawable.girl1_dress18_pr, R.drawable.girl1_dress19_pr, R.drawable.girl1_dress20_pr,
		R.drawable.girl1_dress21_pr, R.drawable.girl1_dress22_pr, R.drawable.girl1_dress23_pr, R.drawable.girl1_dress24_pr},
		{R.drawable.girl2_dress1_pr, R.drawable.girl2_dress2_pr, R.drawable.girl2_dress3_pr, R.drawable.girl2_dress4_pr, R.drawable.girl2_dress5_pr,
		R.drawable.girl2_dress6_pr, R.drawable.girl2_dress7_pr, R.drawable.girl2_dress8_pr, R.drawable.girl2_dress9_pr, R.drawable.girl2_dress10_pr,
		R.drawable.girl2_dress11_pr, R.drawable.girl2_dress12_pr, R.drawable.girl2_dress13_pr, R.drawable.girl2_dress14_pr, R.drawable.girl2_dress15_pr,
		R.drawable.girl2_dress16_pr, R.drawable.girl2_dress17_pr},
		{R.drawable.girl3_dress1_pr, R.drawable.girl3_dress2_pr, R.drawable.girl3_dress3_pr, R.drawable.girl3_dress4_pr, R.drawable.girl3_dress5_pr,
		R.drawable.girl3_dress6_pr, R.drawable.girl3_dress7_pr, R.drawable.girl3_dress8_pr, R.drawable.girl3_dress9_pr, R.drawable.girl3_dress10_pr,
		R.drawable.girl3_dress11_pr, R.drawable.girl3_dress12_pr, R.drawable.girl3_dress13_pr, R.drawable.girl3_dress14_pr, R.drawable.girl3_dress15_pr,
		R.drawable.girl3_dress16_pr, R.drawable.girl3_dress17_pr, R.drawable.girl3_dress18_pr, R.drawable.girl3_dress19_pr, R.drawable.girl3_dress20_pr,
		R.drawable.girl3_dress21_pr, R.drawable.girl3_dress22_pr, R.drawable.girl3_dress23_pr, R.drawable.girl3_dress24_pr, R.drawable.girl3_dress25_pr,
		R.drawable.girl3_dress26_pr, R.drawable.girl3_dress27_pr, R.drawable.girl3_dress28_pr, R.drawable.girl3_dress29_pr},
		{R.drawable.girl4_dress1_pr, R.drawable.girl4_dress2_pr, R.drawable.girl4_dress3_pr, R.drawable.girl4_dress4_pr, R.drawable.girl4_dress5_pr,
		R.drawable.girl4_dress6_pr, R.drawable.girl4_dress7_pr, R.drawable.girl4_dress8_pr, R.drawable.girl4_dress9_pr, R.drawable.girl4_dress10_pr,
		R.drawable.girl4_dress11_pr, R.drawable.girl4_dress12_pr, R.drawable.girl4_dress13_pr, R.drawable.girl4_dress14_pr, R.drawable.girl4_dress15_pr,
		R.drawable.girl4_dress16_pr, R.drawable.girl4_dress17_pr, R.drawable.girl4_dress18_pr, R.drawable.girl4_dress19_pr, R.drawable.girl4_dress20_pr,
		R.drawable.girl4_dress21_pr, R.drawable.girl4_dress22_pr, R.drawable.girl4_dress23_pr, R.drawable.girl4_dress24_pr, R.drawable.girl4_dress25_pr,
		R.drawable.girl4_dress26_pr, R.drawable.girl4_dress27_pr, R.drawable.girl4_dress28_pr},
		{R.drawable.girl5_dress1_pr, R.drawable.girl5_dress2_pr, R.drawable.girl5_dress3_pr, R.drawable.girl5_dress4_pr, R.drawable.girl5_dress5_pr,
		R.drawable.girl5_dress6_pr, R.drawable.girl5_dress7_pr, R.drawable.girl5_dress8_pr, R.drawable.girl5_dress9_pr, R.drawable.girl5_dress10_pr,
		R.drawable.girl5_dress11_pr, R.drawable.girl5_dress12_pr, R.drawable.girl5_dress13_pr, R.drawable.girl5_dress14_pr, R.drawable.girl5_dress15_pr,
		R.drawable.girl5_dress16_pr, R.drawable.girl5_dress17_pr, R.drawable.girl5_dress18_pr, R.drawable.girl5_dress19_pr, R.drawable.girl5_dress20_pr},
		{R.drawable.girl6_dress1_pr, R.drawable.girl6_dress2_pr, R.drawable.girl6_dress3_pr, R.drawable.girl6_dress4_pr, R.drawable.girl6_dress5_pr,
		R.drawable.girl6_dress6_pr, R.drawable.girl6_dress7_pr, R.drawable.girl6_dress8_pr, R.drawable.girl6_dress9_pr, R.drawable.girl6_dress10_pr,
		R.drawable.girl6_dress11_pr, R.drawable.girl6_dress12_pr, R.drawable.girl6_dress13_pr, R.drawable.girl6_dress14_pr, R.drawable.girl6_dress15_pr,
		R.drawable.girl6_dress16_pr, R.drawable.girl6_dress17_pr, R.drawable.girl6_dress18_pr, R.drawable.girl6_dress19_pr, R.drawable.girl6_dress20_pr,
		R.drawable.girl6_dress21_pr, R.drawable.girl6_dress22_pr, R.drawable.girl6_dress23_pr, R.drawable.girl6_dress24_pr, R.drawable.girl6_dress25_pr,
		R.drawable.girl6_dress26_pr, R.drawable.girl6_dress27_pr, R.drawable.girl6_dress28_pr, R.drawable.girl6_dress29_pr, R.drawable.girl6_dress30_pr},
		{R.drawable.girl7_dress1_pr, R.drawable.girl7_dress2_pr, R.drawable.girl7_dress3_pr, R.drawable.girl7_dress4_pr, R.drawable.girl7_dress5_pr,
		R.drawable.girl7_dress6_pr, R.drawable.girl7_dress7_pr, R.drawable.girl7_dress8_pr, R.drawable.girl7_dress9_pr, R.drawable.girl7_dress10_pr,
		R.drawable.girl7_dress11_pr, R.drawable.girl7_dress12_pr, R.drawable.girl7_dress13_pr, R.drawable.girl7_dress14_pr, R.drawable.girl7_dress15_pr,
		R.drawable.girl7_dress16_pr, R.drawable.girl7_dress17_pr, R.drawable.girl7_dress18_pr, R.drawable.girl7_dress19_pr, R.drawable.girl7_dress20_pr,
		R.drawable.girl7_dress21_pr, R.drawable.girl7_dress22_pr},
		{R.drawable.girl8_dress1_pr, R.drawable.girl8_dress2_pr, R.drawable.girl8_dress3_pr, R.drawable.girl8_dress4_pr, R.drawable.girl8_dress5_pr,
		R.drawable.girl8_dress6_pr, R.drawable.girl8_dress7_pr, R.drawable.girl8_dress8_pr, R.drawable.girl8_dress9_pr, R.drawable.girl8_dress10_pr,
		R.drawable.girl8_dress11_pr, R.drawable.girl8_dress12_pr, R.drawable.girl8_dress13_pr, R.drawable.girl8_dress14_pr, R.drawable.girl8_dress15_pr,
		R.drawable.girl8_dress16_pr, R.drawable.girl8_dress17_pr, R.drawable.girl8_dress18_pr, R.drawable.girl8_dress19_pr, R.drawable.girl8_dress20_pr,
		R.drawable.girl8_dress21_pr},
		{R.drawable.girl9_dress1_pr, R.drawable.girl9_dress2_pr, R.drawable.girl9_dress3_pr, R.drawable.girl9_dress4_pr, R.drawable.girl9_dress5_pr,
		R.drawable.girl9_dress6_pr, R.drawable.girl9_dress7_pr, R.drawable.girl9_dress8_pr, R.drawable.girl9_dress9_pr, R.drawable.girl9_dress10_pr,
		R.drawable.girl9_dress11_pr, R.drawable.girl9_dress12_pr, R.drawable.girl9_dress14_pr, R.drawable.girl9_dress15_pr},
		{R.drawable.girl10_dress1_pr, R.drawable.girl10_dress2_pr, R.drawable.girl10_dress3_pr, R.drawable.girl10_dress4_pr, R.drawable.girl10_dress5_pr,
		R.drawable.girl10_dress6_pr, R.drawable.girl10_dress7_pr, R.drawable.girl10_dress8_pr, R.drawable.girl10_dress9_pr, R.drawable.girl10_dress10_pr,
		R.drawable.girl10_dress11_pr, R.drawable.girl10_dress12_pr, R.drawable.girl10_dress14_pr, R.drawable.girl10_dress15_pr,
		R.drawable.girl10_dress16_pr, R.drawable.girl10_dress17_pr, R.drawable.girl10_dress18_pr, R.drawable.girl10_dress19_pr,
		R.drawable.girl10_dress20_pr, R.drawable.girl10_dress21_pr, R.drawable.girl10_dress22_pr, R.drawable.girl10_dress23_pr,
		R.drawable.girl10_dress24_pr}
	};
	/**
	 * Preview table for pants, 10 rows. Row lengths are 11, 20, 7, 7, 7, 24, 8, 14, 9 and 16. Rows
	 * 3 and 4 hold the same seven resources. Some rows use names spelled bant rather than pant,
	 * and the code treats them as ordinary resource ids.
	 */
	public static Integer[][] Pant_pr = {
		{R.drawable.girl1_pant1_pr, R.drawable.girl1_pant2_pr, R.drawable.girl1_pant3_pr, R.drawable.girl1_pant4_pr, R.drawable.girl1_pant5_pr,
		R.drawable.girl1_pant6_pr, R.drawable.girl1_pant7_pr, R.drawable.girl1_pant8_pr, R.drawable.girl1_pant9_pr, R.drawable.girl1_pant10_pr,
		R.drawable.girl1_pant11_pr},
		{R.drawable.girl2_pant1_pr, R.drawable.girl2_pant2_pr, R.drawable.girl2_pant3_pr, R.drawable.girl2_pant4_pr, R.drawable.girl2_pant5_pr,
		R.drawable.girl2_pant6_pr, R.drawable.girl2_pant7_pr, R.drawable.girl2_pant8_pr, R.drawable.girl2_pant9_pr, R.drawable.girl2_pant10_pr,
		R.drawable.girl2_pant11_pr, R.drawable.girl2_pant12_pr, R.drawable.girl2_pant13_pr, R.drawable.girl2_pant14_pr, R.drawable.girl2_pant15_pr,
		R.drawable.girl2_pant16_pr, R.drawable.girl2_pant17_pr, R.drawable.girl2_pant18_pr, R.drawable.girl2_pant19_pr, R.drawable.girl2_pant20_pr},
		{R.drawable.girl3_bant1_pr, R.drawable.girl3_bant2_pr, R.drawable.girl3_bant3_pr, R.drawable.girl3_bant4_pr, R.drawable.girl3_bant5_pr,
		R.drawable.girl3_bant6_pr, R.drawable.girl3_bant7_pr},
		{R.drawable.girl4_bant1_pr, R.drawable.girl4_bant2_pr, R.drawable.girl4_bant3_pr, R.drawable.girl4_bant4_pr, R.drawable.girl4_bant5_pr,
		R.drawable.girl4_bant6_pr, R.drawable.girl4_bant7_pr},
		{R.drawable.girl4_bant1_pr, R.drawable.girl4_bant2_pr, R.drawable.girl4_bant3_pr, R.drawable.girl4_bant4_pr, R.drawable.girl4_bant5_pr,
		R.drawable.girl4_bant6_pr, R.drawable.girl4_bant7_pr},
		{R.drawable.girl6_pant1_pr, R.drawable.girl6_pant2_pr, R.drawable.girl6_pant3_pr, R.drawable.girl6_pant4_pr, R.drawable.girl6_pant5_pr,
		R.drawable.girl6_pant6_pr, R.drawable.girl6_pant7_pr, R.drawable.girl6_pant8_pr, R.drawable.girl6_pant9_pr, R.drawable.girl6_pant10_pr,
		R.drawable.girl6_pant11_pr, R.drawable.girl6_pant12_pr, R.drawable.girl6_pant13_pr, R.drawable.girl6_pant14_pr, R.drawable.girl6_pant15_pr,
		R.drawable.girl6_pant16_pr, R.drawable.girl6_pant17_pr, R.drawable.girl6_pant18_pr, R.drawable.girl6_pant19_pr, R.drawable.girl6_pant20_pr,
		R.drawable.girl6_pant21_pr, R.drawable.girl6_pant22_pr, R.drawable.girl6_pant23_pr, R.drawable.girl6_pant24_pr},
		{R.drawable.girl7_bant1_pr, R.drawable.girl7_bant2_pr, R.drawable.girl7_bant3_pr, R.drawable.girl7_bant4_pr, R.drawable.girl7_bant5_pr,
		R.drawable.girl7_bant6_pr, R.drawable.girl7_bant7_pr, R.drawable.girl7_bant8_pr},
		{R.drawable.girl8_pant1_pr, R.drawable.girl8_pant2_pr, R.drawable.girl8_pant3_pr, R.drawable.girl8_pant4_pr, R.drawable.girl8_pant5_pr,
		R.drawable.girl8_pant6_pr, R.drawable.girl8_pant7_pr, R.drawable.girl8_pant8_pr, R.drawable.girl8_pant9_pr, R.drawable.girl8_pant10_pr,
		R.drawable.girl8_pant11_pr, R.drawable.girl8_pant12_pr, R.drawable.girl8_pant13_pr, R.drawable.girl8_pant14_pr},
		{R.drawable.girl9_pant1_pr, R.drawable.girl9_pant2_pr, R.drawable.girl9_pant3_pr, R.drawable.girl9_pant4_pr, R.drawable.girl9_pant5_pr,
		R.drawable.girl9_pant6_pr, R.drawable.girl9_pant7_pr, R.drawable.girl9_pant8_pr, R.drawable.girl9_pant9_pr},
		{R.drawable.girl10_pant1_pr, R.drawable.girl10_pant2_pr, R.drawable.girl10_pant3_pr, R.drawable.girl10_pant4_pr, R.drawable.girl10_pant5_pr,
		R.drawable.girl10_pant6_pr, R.drawable.girl10_pant7_pr, R.drawable.girl10_pant8_pr, R.drawable.girl10_pant9_pr, R.drawable.girl10_pant10_pr,
		R.drawable.girl10_pant11_pr, R.drawable.girl10_pant12_pr, R.drawable.girl10_pant13_pr, R.drawable.girl10_pant14_pr, R.drawable.girl10_pant15_pr,
		R.drawable.girl10_pant16_pr}
	};
	/**
	 * Preview table for jewelry, 10 rows. Rows 0, 1, 3, 4, 5 and 7 all hold the same eleven
	 * resources. Row 8 puts one other resource first, then those eleven, which makes 12 entries.
	 * Row 9 puts eight of its own first, then the same eleven, for 19. Row 6 has 16 entries of its
	 * own.
	 */
	public static Integer[][] Jewelry_pr = {
		{R.drawable.girl1_jewelry1_pr, R.drawable.girl1_jewelry2_pr, R.drawable.girl1_jewelry3_pr, R.drawable.girl1_jewelry4_pr, R.drawable.girl1_jewelry5_pr,
		R.drawable.girl1_jewelry6_pr, R.drawable.girl1_jewelry7_pr, R.drawable.girl1_jewelry8_pr, R.drawable.girl1_jewelry9_pr, R.drawable.girl1_jewelry10_pr,
		R.drawable.girl1_jewelry11_pr},
		{R.drawable.girl1_jewelry1_pr, R.drawable.girl1_jewelry2_pr, R.drawable.girl1_jewelry3_pr, R.drawable.girl1_jewelry4_pr, R.drawable.girl1_jewelry5_pr,
		R.drawable.girl1_jewelry6_pr, R.drawable.girl1_jewelry7_pr, R.drawable.girl1_jewelry8_pr, R.drawable.girl1_jewelry9_pr, R.drawable.girl1_jewelry10_pr,
		R.drawable.girl1_jewelry11_pr},
		{R.drawable.girl3_jewelry1_pr, R.drawable.girl3_jewelry2_pr, R.drawable.girl3_jewelry3_pr, R.drawable.girl3_jewelry4_pr, R.drawable.girl3_jewelry5_pr,
		R.drawable.girl3_jewelry6_pr, R.drawable.girl3_jewelry7_pr, R.drawable.girl3_jewelry8_pr, R.drawable.girl3_jewelry9_pr, R.drawable.girl3_jewelry10_pr,
		R.drawable.girl3_jewelry11_pr},
		{R.drawable.girl1_jewelry1_pr, R.drawable.girl1_jewelry2_pr, R.drawable.girl1_jewelry3_pr, R.drawable.girl1_jewelry4_pr, R.drawable.girl1_jewelry5_pr,
		R.drawable.girl1_jewelry6_pr, R.drawable.girl1_jewelry7_pr, R.drawable.girl1_jewelry8_pr, R.drawable.girl1_jewelry9_pr, R.drawable.girl1_jewelry10_pr,
		R.drawable.girl1_jewelry11_pr},
		{R.drawable.girl1_jewelry1_pr, R.drawable.girl1_jewelry2_pr, R.drawable.girl1_jewelry3_pr, R.drawable.girl1_jewelry4_pr, R.drawable.girl1_jewelry5_pr,
		R.drawable.girl1_jewelry6_pr, R.drawable.girl1_jewelry7_pr, R.drawable.girl1_jewelry8_pr, R.drawable.girl1_jewelry9_pr, R.drawable.girl1_jewelry10_pr,
		R.drawable.girl1_jewelry11_pr},
		{R.drawable.girl1_jewelry1_pr, R.drawable.girl1_jewelry2_pr, R.drawable.girl1_jewelry3_pr, R.drawable.girl1_jewelry4_pr, R.drawable.girl1_jewelry5_pr,
		R.drawable.girl1_jewelry6_pr, R.drawable.girl1_jewelry7_pr, R.drawable.girl1_jewelry8_pr, R.drawable.girl1_jewelry9_pr, R.drawable.girl1_jewelry10_pr,
		R.drawable.girl1_jewelry11_pr},
		{R.drawable.girl7_jewelry1_pr, R.drawable.girl7_jewelry2_pr, R.drawable.girl7_jewelry3_pr, R.drawable.girl7_jewelry4_pr, R.drawable.girl7_jewelry5_pr,
		R.drawable.girl7_jewelry6_pr, R.drawable.girl7_jewelry7_pr, R.drawable.girl7_jewelry8_pr, R.drawable.girl7_jewelry9_pr, R.drawable.girl7_jewelry10_pr,
		R.drawable.girl7_jewelry11_pr, R.drawable.girl7_jewelry12_pr, R.drawable.girl7_jewelry13_pr, R.drawable.girl7_jewelry14_pr, R.drawable.girl7_jewelry15_pr,
		R.drawable.girl7_jewelry16_pr},
		{R.drawable.girl1_jewelry1_pr, R.drawable.girl1_jewelry2_pr, R.drawable.girl1_jewelry3_pr, R.drawable.girl1_jewelry4_pr, R.drawable.girl1_jewelry5_pr,
		R.drawable.girl1_jewelry6_pr, R.drawable.girl1_jewelry7_pr, R.drawable.girl1_jewelry8_pr, R.drawable.girl1_jewelry9_pr, R.drawable.girl1_jewelry10_pr,
		R.drawable.girl1_jewelry11_pr},
		{R.drawable.girl9_jewelry1_pr, R.drawable.girl1_jewelry1_pr, R.drawable.girl1_jewelry2_pr, R.drawable.girl1_jewelry3_pr, R.drawable.girl1_jewelry4_pr,
		R.drawable.girl1_jewelry5_pr, R.drawable.girl1_jewelry6_pr, R.drawable.girl1_jewelry7_pr, R.drawable.girl1_jewelry8_pr, R.drawable.girl1_jewelry9_pr,
		R.drawable.girl1_jewelry10_pr, R.drawable.girl1_jewelry11_pr},
		{R.drawable.girl10_jewelry1_pr, R.drawable.girl10_jewelry2_pr, R.drawable.girl10_jewelry3_pr, R.drawable.girl10_jewelry4_pr, R.drawable.girl10_jewelry5_pr,
		R.drawable.girl10_jewelry6_pr, R.drawable.girl10_jewelry7_pr, R.drawable.girl10_jewelry8_pr, R.drawable.girl1_jewelry1_pr, R.drawable.girl1_jewelry2_pr,
		R.drawable.girl1_jewelry3_pr, R.drawable.girl1_jewelry4_pr, R.drawable.girl1_jewelry5_pr, R.drawable.girl1_jewelry6_pr, R.drawable.girl1_jewelry7_pr,
		R.drawable.girl1_jewelry8_pr, R.drawable.girl1_jewelry9_pr, R.drawable.girl1_jewelry10_pr, R.drawable.girl1_jewelry11_pr}
	};
	/**
	 * Preview table for crowns, 10 rows. Most rows are the same five resources. Row 2 has 12
	 * entries, row 6 has 3 of its own plus 5 shared (8 in total), and rows 8 and 9 are the same
	 * nine entries.
	 */
	public static Integer[][] Crown_pr = {
		{R.drawable.girl1_crown1_pr, R.drawable.girl1_crown2_pr, R.drawable.girl1_crown3_pr, R.drawable.girl1_crown4_pr, R.drawable.girl1_crown5_pr},
		{R.drawable.girl1_crown1_pr, R.drawable.girl1_crown2_pr, R.drawable.girl1_crown3_pr, R.drawable.girl1_crown4_pr, R.drawable.girl1_crown5_pr},
		{R.drawable.girl3_crown1_pr, R.drawable.girl3_crown2_pr, R.drawable.girl3_crown3_pr, R.drawable.girl3_crown4_pr, R.drawable.girl3_crown5_pr,
		R.drawable.girl3_crown6_pr, R.drawable.girl3_crown7_pr, R.drawable.girl3_crown8_pr, R.drawable.girl3_crown9_pr, R.drawable.girl3_crown10_pr,
		R.drawable.girl3_crown11_pr, R.drawable.girl3_crown12_pr},
		{R.drawable.girl1_crown1_pr, R.drawable.girl1_crown2_pr, R.drawable.girl1_crown3_pr, R.drawable.girl1_crown4_pr, R.drawable.girl1_crown5_pr},
		{R.drawable.girl5_crown1_pr, R.drawable.girl5_crown2_pr, R.drawable.girl5_crown3_pr, R.drawable.girl5_crown4_pr, R.drawable.girl5_crown5_pr},
		{R.drawable.girl1_crown1_pr, R.drawable.girl1_crown2_pr, R.drawable.girl1_crown3_pr, R.drawable.girl1_crown4_pr, R.drawable.girl1_crown5_pr},
		{R.drawable.girl7_crown1_pr, R.drawable.girl7_crown2_pr, R.drawable.girl7_crown3_pr, R.drawable.girl1_crown1_pr, R.drawable.girl1_crown2_pr,
		R.drawable.girl1_crown3_pr, R.drawable.girl1_crown4_pr, R.drawable.girl1_crown5_pr},
		{R.drawable.girl5_crown1_pr, R.drawable.girl5_crown2_pr, R.drawable.girl5_crown3_pr, R.drawable.girl5_crown4_pr, R.drawable.girl5_crown5_pr},
		{R.drawable.girl9_crown1_pr, R.drawable.girl9_crown2_pr, R.drawable.girl9_crown3_pr, R.drawable.girl9_crown4_pr, R.drawable.girl9_crown5_pr,
		R.drawable.girl9_crown6_pr, R.drawable.girl1_crown2_pr, R.drawable.girl1_crown3_pr, R.drawable.girl1_crown4_pr},
		{R.drawable.girl9_crown1_pr, R.drawable.girl9_crown2_pr, R.drawable.girl9_crown3_pr, R.drawable.girl9_crown4_pr, R.drawable.girl9_crown5_pr,
		R.drawable.girl9_crown6_pr, R.drawable.girl1_crown2_pr, R.drawable.girl1_crown3_pr, R.drawable.girl1_crown4_pr}
	};
	/**
	 * Preview table for shoes, 10 rows. Row lengths are 12, 10, 6, 12, 6, 6, 18, 12, 10 and 15.
	 * Rows 8 and 9 skip the name number 8, so from position 7 onward the name suffix is one higher
	 * than position plus one.
	 */
	public static Integer[][] Shoe_pr = {
		{R.drawable.girl1_shoe1_pr, R.drawable.girl1_shoe2_pr, R.drawable.girl1_shoe3_pr, R.drawable.girl1_shoe4_pr, R.drawable.girl1_shoe5_pr,
		R.drawable.girl1_shoe6_pr, R.drawable.girl1_shoe7_pr, R.drawable.girl1_shoe8_pr, R.drawable.girl1_shoe9_pr, R.drawable.girl1_shoe10_pr,
		R.drawable.girl1_shoe11_pr, R.drawable.girl1_shoe12_pr},
		{R.drawable.girl2_shoe1_pr, R.drawable.girl2_shoe2_pr, R.drawable.girl2_shoe3_pr, R.drawable.girl2_shoe4_pr, R.drawable.girl2_shoe5_pr,
		R.drawable.girl2_shoe6_pr, R.drawable.girl2_shoe7_pr, R.drawable.girl2_shoe8_pr, R.drawable.girl2_shoe9_pr, R.drawable.girl2_shoe10_pr},
		{R.drawable.girl3_shoe1_pr, R.drawable.girl3_shoe2_pr, R.drawable.girl3_shoe3_pr, R.drawable.girl3_shoe4_pr, R.drawable.girl3_shoe5_pr,
		R.drawable.girl3_shoe6_pr},
		{R.drawable.girl4_shoe1_pr, R.drawable.girl4_shoe2_pr, R.drawable.girl4_shoe3_pr, R.drawable.girl4_shoe4_pr, R.drawable.girl4_shoe5_pr,
		R.drawable.girl4_shoe6_pr, R.drawable.girl4_shoe7_pr, R.drawable.girl4_shoe8_pr, R.drawable.girl4_shoe9_pr, R.drawable.girl4_shoe10_pr,
		R.drawable.girl4_shoe11_pr, R.drawable.girl4_shoe12_pr},
		{R.drawable.girl5_shoe1_pr, R.drawable.girl5_shoe2_pr, R.drawable.girl5_shoe3_pr, R.drawable.girl5_shoe4_pr, R.drawable.girl5_shoe5_pr,
		R.drawable.girl5_shoe6_pr},
		{R.drawable.girl6_shoe1_pr, R.drawable.girl6_shoe2_pr, R.drawable.girl6_shoe3_pr, R.drawable.girl6_shoe4_pr, R.drawable.girl6_shoe5_pr,
		R.drawable.girl6_shoe6_pr},
		{R.drawable.girl7_shoe1_pr, R.drawable.girl7_shoe2_pr, R.drawable.girl7_shoe3_pr, R.drawable.girl7_shoe4_pr, R.drawable.girl7_shoe5_pr,
		R.drawable.girl7_shoe6_pr, R.drawable.girl7_shoe7_pr, R.drawable.girl7_shoe8_pr, R.drawable.girl7_shoe9_pr, R.drawable.girl7_shoe10_pr,
		R.drawable.girl7_shoe11_pr, R.drawable.girl7_shoe12_pr, R.drawable.girl7_shoe13_pr, R.drawable.girl7_shoe14_pr, R.drawable.girl7_shoe15_pr,
		R.drawable.girl7_shoe16_pr, R.drawable.girl7_shoe17_pr, R.drawable.girl7_shoe18_pr},
		{R.drawable.girl8_shoe1_pr, R.drawable.girl8_shoe2_pr, R.drawable.girl8_shoe3_pr, R.drawable.girl8_shoe4_pr, R.drawable.girl8_shoe5_pr,
		R.drawable.girl8_shoe6_pr, R.drawable.girl8_shoe7_pr, R.drawable.girl8_shoe8_pr, R.drawable.girl8_shoe9_pr, R.drawable.girl8_shoe10_pr,
		R.drawable.girl8_shoe11_pr, R.drawable.girl8_shoe12_pr},
		{R.drawable.girl9_shoe1_pr, R.drawable.girl9_shoe2_pr, R.drawable.girl9_shoe3_pr, R.drawable.girl9_shoe4_pr, R.drawable.girl9_shoe5_pr,
		R.drawable.girl9_shoe6_pr, R.drawable.girl9_shoe7_pr, R.drawable.girl9_shoe9_pr, R.drawable.girl9_shoe10_pr, R.drawable.girl9_shoe11_pr},
		{R.drawable.girl10_shoe1_pr, R.drawable.girl10_shoe2_pr, R.drawable.girl10_shoe3_pr, R.drawable.girl10_shoe4_pr, R.drawable.girl10_shoe5_pr,
		R.drawable.girl10_shoe6_pr, R.drawable.girl10_shoe7_pr, R.drawable.girl10_shoe9_pr, R.drawable.girl10_shoe10_pr, R.drawable.girl10_shoe11_pr,
		R.drawable.girl10_shoe12_pr, R.drawable.girl10_shoe13_pr, R.drawable.girl10_shoe14_pr, R.drawable.girl10_shoe15_pr, R.drawable.girl10_shoe16_pr}
	};

    @Override
    public void onCreate(Bundle savedInstanceState) {
       // Android requires the superclass onCreate to run before any window or content setup on
       // this activity.
       super.onCreate(savedInstanceState);
       // Locks the screen to portrait, following the sensor between the two portrait directions,
       // which keeps the four-cells-per-width sizing in getView stable.
       setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
	   // Window features have to be requested before setContentView, or Android throws, so this
	   // step and the flag below come first.
	   requestWindowFeature(Window.FEATURE_NO_TITLE);
	   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
       // Inflates the layout that holds the GridView found on the next line. Looking the view up
       // before this call would return null.
       setContentView(R.layout.choose_book);
       GridView gridview = findViewById(R.id.gridview);
       // Passes the activity as the adapter's context. The adapter also reads the activity's
       // window manager, so it can only be built from an activity instance.
       gridview.setAdapter(new ImageAdapter(this));
       // The position the listener receives is the same index getView used to pick the preview, so
       // a tap selects exactly the item whose picture was shown.
       gridview.setOnItemClickListener((parent, v, position, id) -> {
		   // Hands the chosen index to the static view held by Main. Main.puzzleView has to be set
		   // before this screen is opened, or the tap would throw a NullPointerException here.
		   Main.puzzleView.CreateItem(position);
		   // Closes this picker right after the selection, returning to whatever activity started
		   // it; no result intent is set.
		   finish();
	   });
    }

    /**
     * Inner (non-static) adapter, so getView can call the enclosing activity's getWindowManager.
     * The number of cells comes from Main's tables; the pictures come from this activity's preview
     * tables.
     */
    public class ImageAdapter extends BaseAdapter {
       /**
        * Kept only for building new ImageView cells in getView.
        */
       private Context context;

       public ImageAdapter(Context c) {
    	   context = c;
       }

       @Override
       public int getCount() {
    			// Reads the live static selection on every call, so the grid reflects whatever
    			// Main holds when Android asks for the count.
    			try{
					// A switch on a null enum value throws a NullPointerException, as does a null
					// table or row in Main. The catch below turns each of those cases into an
					// empty grid.
					switch (Main.ActiveType){
						case glass:
							// Sizes the grid from Main's table, not from the preview table. For
							// every row and type, the preview row here needs at least this many
							// entries, or getView would index past its end for the last cells.
							// Example: if Main's glass row 6 held 25 items against 12 previews
							// here, position 12 would throw.
							return Main.Glass[Main.GirlsActiveInd].length;
						case dress:
							return Main.Dress[Main.GirlsActiveInd].length;
						case pant:
							return Main.Pant[Main.GirlsActiveInd].length;
						case jewelry:
							return Main.Jewelry[Main.GirlsActiveInd].length;
						case crown:
							return Main.Crown[Main.GirlsActiveInd].length;
						case shoe:
							return Main.Shoe[Main.GirlsActiveInd].length;
					}
					// Reached only when ActiveType matches none of the six cases; the grid is then
					// empty.
					return 0;
				} catch (NullPointerException e){
					return 0;
				}
       }

       /**
        * Returns the boxed position itself, because the tables are reached by index rather than
        * through the adapter's items.
        */
       @Override
       public Object getItem(int position) {
           return position;
       }

       /**
        * Uses the position as the stable id, which is why the click listener's id argument equals
        * its position.
        */
       @Override
       public long getItemId(int position) {
           return position;
       }

       /**
        * Builds or reuses one square cell and sets its picture from the preview table that matches
        * the active type and row.
        */
       @Override
       public View getView(int position, View convertView, ViewGroup parent) {
		   // Screen metrics are fetched again for each cell through the helper, so a changed width
		   // is picked up on later calls.
		   DisplayMetrics disp_metr = GetScreenResolution.GetDispMetrics(getWindowManager());
		   // Four cells fit across the screen width; for example, 1080 pixels gives 270-pixel
		   // cells. Integer division drops the remainder, so up to 3 pixels can be left over.
		   int ItemWidth = disp_metr.widthPixels / 4;
    	   ImageView imageView;
           // Android passes a previously returned cell as convertView when scrolling, so size,
           // scale type and padding are set only on newly created cells. Recycled cells keep them,
           // and only their image is replaced below.
           if (convertView == null) {
               imageView = new ImageView(context);
               // The cell's height is set equal to its width, which makes each cell square
               // regardless of the picture's own shape.
               imageView.setLayoutParams(new GridView.LayoutParams(ItemWidth, ItemWidth));
               // FIT_XY stretches each preview to fill the square without keeping its aspect
               // ratio.
               imageView.setScaleType(ImageView.ScaleType.FIT_XY);
               // Two pixels on each side leave a small gap between neighbouring pictures inside
               // each 270-pixel cell of the example above.
               imageView.setPadding(2, 2, 2, 2);
           }
           else
               imageView = (ImageView) convertView;

			// The picture is chosen by the same type and row as getCount, but from the preview
			// tables, so position runs from 0 to Main's row length minus one.
			switch (Main.ActiveType){
				case glass:
					imageView.setImageResource(Glass_pr[Main.GirlsActiveInd][position]);
					break;
				case dress:
					imageView.setImageResource(Dress_pr[Main.GirlsActiveInd][position]);
					break;
				case pant:
					imageView.setImageResource(Pant_pr[Main.GirlsActiveInd][position]);
					break;
				case jewelry:
					imageView.setImageResource(Jewelry_pr[Main.GirlsActiveInd][position]);
					break;
				case crown:
					imageView.setImageResource(Crown_pr[Main.GirlsActiveInd][position]);
					break;
				case shoe:
					imageView.setImageResource(Shoe_pr[Main.GirlsActiveInd][position]);
					break;
			}
           // The same ImageView is both the cell's layout and its content; GridView places it
           // using the layout params set when it was created.
           return imageView;
       }
   }
}

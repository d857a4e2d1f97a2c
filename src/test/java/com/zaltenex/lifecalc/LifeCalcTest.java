/*
 * Checks the launcher menu against the manifest and the calculator classes. One test clicks every
 * child row in list order and matches each started intent against CALCULATORS. The other builds a
 * single child row and reads its text and icon. CALCULATORS must list the classes in the order the
 * menu shows them, group by group.
 */
package com.zaltenex.lifecalc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifeCalcTest {
	private static final Class<?>[] CALCULATORS = { BmiCalc.class, StandWeight.class,
			HeightForecast.class, BloodType.class, Insulin.class, EdcCalc.class, Ovulation.class,
			Embryo.class, LoveFrequency.class, LoveTime.class, WallPaper.class, WoodFloor.class,
			FloorTitle.class, PlatFond.class, Dope.class, DoorStuff.class, ShoeCodeChange.class };

	@Test
	public void eachMenuItemStartsItsDeclaredCalculator() throws PackageManager.NameNotFoundException {
		LifeCalc activity = Robolectric.buildActivity(LifeCalc.class).setup().get();
		// The manifest's launch intent must resolve to LifeCalc itself.
		assertEquals(LifeCalc.class.getName(), activity.getPackageManager()
				.getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());

		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandableListView);
		int started = 0;
		for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
			// A group's children appear in the flat list only while that group is expanded.
			list.expandGroup(g);
			for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
				int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
				// A click on the flat position reaches onChildClick, and the shadow activity
				// records the intent it starts.
				list.performItemClick(null, position, 0);
				Intent intent = shadowOf(activity).getNextStartedActivity();
				assertEquals(CALCULATORS[started++].getName(), intent.getComponent().getClassName());
				// Throws where the manifest does not declare the calculator.
				activity.getPackageManager().getActivityInfo(intent.getComponent(), 0);
			}
		}
		// This fails if the menu has fewer rows than CALCULATORS; extra rows fail earlier, on the
		// array index.
		assertEquals(CALCULATORS.length, started);
	}

	@Test
	public void childRowShowsNameAndIcon() {
		LifeCalc activity = Robolectric.buildActivity(LifeCalc.class).setup().get();
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandableListView);
		// Group 4, child 0 is the only row of the last group, and a null convertView makes the
		// adapter inflate a new row.
		View row = list.getExpandableListAdapter().getChildView(4, 0, true, null, list);
		assertEquals("鞋码换算", ((TextView) row.findViewById(R.id.item_text)).getText().toString());
		assertEquals(R.drawable.shoes, shadowOf(((ImageView) row.findViewById(R.id.item_image))
				.getDrawable()).getCreatedFromResId());
	}
}

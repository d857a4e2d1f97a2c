/*
 * Builds a two-level menu from four parallel tables indexed by [group][child]. The titles feed a
 * SimpleExpandableListAdapter, getChildView applies the icon table row by row, and the class table
 * picks the activity a tapped row starts. The tables must stay the same shape, because one row's
 * positions index all of them. A child row with no icon or class entry would throw
 * ArrayIndexOutOfBoundsException when it is shown or tapped.
 */
package com.zaltenex.lifecalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The launcher: lists the calculators by group and starts the one that is tapped.
 */
public class LifeCalc extends Activity {
	/**
	 * One key is shared by every group map, every child map and both from-arrays of the adapter,
	 * so each row's text lands in its bound TextView.
	 */
	private static final String NAME = "name";
	private static final String[] strGroups = { "健康", "孕育", "两性", "家装", "生活" };
	/**
	 * Row i holds the children of group i in display order, and the icon and class tables below
	 * follow that same order.
	 */
	private static final String[][] strNames = {
			{ "体重指数", "标准体重", "身高预测", "血型遗传", "胰岛素用量" },
			{ "预产期", "排卵期", "胎儿体重" },
			{ "性爱频率", "性爱时间" },
			{ "壁纸", "木地板", "地板砖", "吊顶", "涂料", "包门" },
			{ "鞋码换算" } };
	private static final int[][] iIcons = {
			{ R.drawable.heightindices, R.drawable.babyweight, R.drawable.childheight, R.drawable.bloodtype, R.drawable.yidaosu },
			{ R.drawable.edc, R.drawable.ovulation, R.drawable.fetusweight },
			{ R.drawable.lovetimes, R.drawable.lovelong },
			{ R.drawable.wallpaper, R.drawable.woodfloor, R.drawable.floortitle, R.drawable.platfond, R.drawable.dope, R.drawable.doorstuff },
			{ R.drawable.shoes } };
	/**
	 * Each class here must also be declared in the manifest, or startActivity throws
	 * ActivityNotFoundException for that row.
	 */
	private static final Class<?>[][] calcClasses = {
			{ BmiCalc.class, StandWeight.class, HeightForecast.class, BloodType.class, Insulin.class },
			{ EdcCalc.class, Ovulation.class, Embryo.class },
			{ LoveFrequency.class, LoveTime.class },
			{ WallPaper.class, WoodFloor.class, FloorTitle.class, PlatFond.class, Dope.class, DoorStuff.class },
			{ ShoeCodeChange.class } };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must come before setContentView, because Android throws if a window feature is
		// requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		List<Map<String, String>> groupData = new ArrayList<Map<String, String>>();
		List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();
		// Builds one group map per title and one child list per group. The list indices become the
		// positions the adapter later hands to getChildView and onChildClick.
		for (int i = 0; i < strGroups.length; i++) {
			groupData.add(Collections.singletonMap(NAME, strGroups[i]));
			List<Map<String, String>> children = new ArrayList<Map<String, String>>();
			for (String strName : strNames[i]) {
				children.add(Collections.singletonMap(NAME, strName));
			}
			childData.add(children);
		}

		ExpandableListView lstMenu = (ExpandableListView) findViewById(R.id.expandableListView);
		lstMenu.setAdapter(new MenuAdapter(groupData, childData));
		lstMenu.setOnChildClickListener(new MenuClickListener());
	}

	class MenuAdapter extends SimpleExpandableListAdapter {
		MenuAdapter(List<Map<String, String>> groupData, List<List<Map<String, String>>> childData) {
			super(LifeCalc.this, groupData, android.R.layout.simple_expandable_list_item_1,
					new String[] { NAME }, new int[] { android.R.id.text1 }, childData,
					R.layout.item_menu, new String[] { NAME }, new int[] { R.id.item_text });
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			// The parent binds NAME to item_text. The icon is set on every call because a recycled
			// convertView still shows the icon of the row it last held.
			View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
			((ImageView) view.findViewById(R.id.item_image)).setImageResource(iIcons[groupPosition][childPosition]);
			return view;
		}
	}

	class MenuClickListener implements ExpandableListView.OnChildClickListener {
		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
				int childPosition, long id) {
			startActivity(new Intent(LifeCalc.this, calcClasses[groupPosition][childPosition]));
			// Returning true marks the click as handled.
			return true;
		}
	}
}

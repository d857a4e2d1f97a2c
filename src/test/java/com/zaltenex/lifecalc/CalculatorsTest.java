/*
 * Drives each calculator screen through Robolectric as a user would. open builds an activity, calc
 * fills fields and presses buttons, pick and date set spinners and date pickers, and the tests
 * compare the result TextView, the latest toast or the latest dialog. Several tests reuse one
 * activity across calc calls, so fields typed earlier keep their values and a later call changes
 * only what it names.
 */
package com.zaltenex.lifecalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
	/**
	 * setup runs create, start, resume and the first layout, so views exist and the initial focus
	 * is settled before any input.
	 */
	private static <T extends Activity> T open(Class<T> activityClass) {
		return Robolectric.buildActivity(activityClass).setup().get();
	}

	/**
	 * Clicks each view id given alone, types into the field of each (id, text) pair, then clicks
	 * the button and returns the result text.
	 */
	private static String calc(Activity activity, int button, int result, Object... input) {
		// An id followed by a String is a field and its text, and ++i consumes that text; any
		// other id is clicked. For (a, "1", b, c), a gets "1", then b and c are clicked in turn.
		// Inputs act in the given order, so a radio button listed after a field is chosen after
		// the text is typed.
		for (int i = 0; i < input.length; i++) {
			if (i + 1 < input.length && input[i + 1] instanceof String) {
				EditText field = (EditText) activity.findViewById((Integer) input[i]);
				// Focus follows the field being typed into, so the focus captured below is the
				// last edited field.
				field.requestFocus();
				field.setText((String) input[++i]);
			} else {
				activity.findViewById((Integer) input[i]).performClick();
			}
		}
		// Robolectric's getCurrentFocus answers only what it is told: tell it what has the focus.
		shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
		activity.findViewById(button).performClick();
		// Runs the work the click posted to the main thread, toasts and dialogs included, before
		// the result is read.
		shadowOf(activity.getMainLooper()).idle();
		return ((TextView) activity.findViewById(result)).getText().toString();
	}

	private static void pick(Activity activity, int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position);
		// A spinner delivers its selection to the listener through the main looper, so idling lets
		// the calculator see the new position before the next calc.
		shadowOf(activity.getMainLooper()).idle();
	}

	/**
	 * The month argument is one-based here and is shifted to DatePicker's zero-based month.
	 */
	private static void date(Activity activity, int picker, int year, int month, int day) {
		((DatePicker) activity.findViewById(picker)).updateDate(year, month - 1, day);
	}

	@Test
	public void bmiCalc() {
		// The expected 22.9 is 70 / 1.75², which is 22.86, shown to one decimal place.
		assertEquals("体重指数：22.9，正常的体重指数为：18.5～22.9，你的体重指数处于“正常”，请保持！",
				calc(open(BmiCalc.class), R.id.btn_bmi_calc, R.id.bmi_calc_result,
						R.id.bmi_high_size, "1.75", R.id.bmi_weight_size, "70"));
	}

	@Test
	public void bmiBands() {
		BmiCalc bmi = open(BmiCalc.class);
		// Each row gives a weight, the expected index and the expected band. At height 1.75, the
		// weights 50, 75 and 80 give 16.33, 24.49 and 26.12.
		String[][] cases = { { "50", "16.3", "过轻" }, { "75", "24.5", "过重" }, { "80", "26.1", "肥胖" } };
		for (String[] c : cases) {
			String text = calc(bmi, R.id.btn_bmi_calc, R.id.bmi_calc_result,
					R.id.bmi_high_size, "1.75", R.id.bmi_weight_size, c[0]);
			assertTrue(text, text.startsWith("体重指数：" + c[1] + "，") && text.contains("“" + c[2] + "”"));
		}
	}

	@Test
	public void unreadableInputClearsTheResultAndShowsTheToast() {
		BmiCalc bmi = open(BmiCalc.class);
		calc(bmi, R.id.btn_bmi_calc, R.id.bmi_calc_result, R.id.bmi_high_size, "1.75", R.id.bmi_weight_size, "70");
		// Only the weight is emptied, and the height 1.75 stays from the call above. So the
		// failure comes from the blank field, and it also clears the result shown before.
		assertEquals("", calc(bmi, R.id.btn_bmi_calc, R.id.bmi_calc_result, R.id.bmi_weight_size, ""));
		assertEquals("请检查数据输入的正确性！", ShadowToast.getTextOfLatestToast());

		// Integer fields refuse a decimal.
		assertEquals("", calc(open(HeightForecast.class), R.id.btn_hf_calc, R.id.hf_calc_result,
				R.id.hf_boy, R.id.hf_dady_size, "170.5", R.id.hf_mother_size, "160"));
		assertEquals("请检查填写数据是否正确！", ShadowToast.getTextOfLatestToast());

		// The keyboard is hidden after the failure too, from the field that the layout focuses.
		assertEquals("", calc(open(ShoeCodeChange.class), R.id.btn_shoes_calc, R.id.shoe_calc_result,
				R.id.oldtonew));
		assertEquals("请检查填写数据是否正确！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void standWeight() {
		StandWeight sw = open(StandWeight.class);
		// With no sex chosen there is no standard weight.
		assertEquals("", calc(sw, R.id.btn_sw_calc, R.id.sw_calc_result, R.id.sw_high_size, "170"));
		// The height alone is not enough: the toast appears and the result stays empty until a sex
		// is clicked.
		assertEquals("请检查填写数据是否正确！", ShadowToast.getTextOfLatestToast());
		assertEquals("标准体重是：65Kg", calc(sw, R.id.btn_sw_calc, R.id.sw_calc_result,
				R.id.sw_man, R.id.sw_high_size, "170"));
		// Only the sex changes here, and the height 170 typed in the call above is still in the
		// field.
		assertEquals("标准体重是：70Kg", calc(sw, R.id.btn_sw_calc, R.id.sw_calc_result, R.id.sw_women));
	}

	@Test
	public void heightForecast() {
		HeightForecast hf = open(HeightForecast.class);
		assertEquals("身高为：173 厘米", calc(hf, R.id.btn_hf_calc, R.id.hf_calc_result,
				R.id.hf_boy, R.id.hf_dady_size, "175", R.id.hf_mother_size, "160"));
		// The parents' heights carry over from the call above, so only the child's sex differs
		// between 173 and 160.
		assertEquals("身高为：160 厘米", calc(hf, R.id.btn_hf_calc, R.id.hf_calc_result, R.id.hf_girl));
		assertEquals("", calc(open(HeightForecast.class), R.id.btn_hf_calc, R.id.hf_calc_result,
				R.id.hf_dady_size, "175", R.id.hf_mother_size, "160"));
		// With no sex chosen the result stays empty, yet no toast is recorded for this test.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bloodType() {
		// No input is given, so the result comes from the spinners' initial selections.
		assertEquals("子女有可能的血型有 A、O，不可能是B、AB！",
				calc(open(BloodType.class), R.id.btn_bloodtype_calc, R.id.bloodtype_calc_result));
	}

	@Test
	public void bloodTypePairsInEitherOrder() {
		BloodType bt = open(BloodType.class);
		String[][] cases = { { "0", "1", "子女有可能的血型有 A、B、AB、O！" },
				{ "2", "3", "子女有可能的血型有A、B，不可能是O、AB！" },
				{ "1", "2", "子女有可能的血型有B、O，不可能是A、AB！" } };
		for (String[] c : cases) {
			// Each pair is set both ways round, so the answer must not depend on which parent has
			// which type.
			for (int order = 0; order < 2; order++) {
				pick(bt, R.id.bloodtype_dady_size, Integer.parseInt(c[order]));
				pick(bt, R.id.bloodtype_mother_size, Integer.parseInt(c[1 - order]));
				assertEquals(c[2], calc(bt, R.id.btn_bloodtype_calc, R.id.bloodtype_calc_result));
			}
		}
	}

	@Test
	public void insulin() {
		assertEquals("胰岛素用量为： 9 U", calc(open(Insulin.class), R.id.btn_insulin_calc,
				R.id.insulin_calc_result, R.id.insulin_unit_size, "150", R.id.insulin_weight_size, "60"));
	}

	@Test
	public void edcCalc() {
		EdcCalc edc = open(EdcCalc.class);
		date(edc, R.id.edc_dpt, 2026, 1, 10);
		// Jan 10 plus nine months is Oct 10, and seven more days give Oct 17. Counting 280 days
		// also lands on that date.
		assertEquals("预产期大约是：2026年10月17日", calc(edc, R.id.btn_edc_calc, R.id.edc_calc_result));
	}

	@Test
	public void edcCalcRollsOverMonthsAndYears() {
		EdcCalc edc = open(EdcCalc.class);
		// Mar 26 plus nine months is Dec 26, and seven more days cross into January of the next
		// year.
		date(edc, R.id.edc_dpt, 2026, 3, 26);
		assertEquals("预产期大约是：2027年1月2日", calc(edc, R.id.btn_edc_calc, R.id.edc_calc_result));
		// May 28 becomes Feb 28 2027, and seven days past a 28-day February give Mar 7. In 2028
		// February has 29 days, so the same date gives Mar 6.
		date(edc, R.id.edc_dpt, 2026, 5, 28);
		assertEquals("预产期大约是：2027年3月7日", calc(edc, R.id.btn_edc_calc, R.id.edc_calc_result));
		date(edc, R.id.edc_dpt, 2027, 5, 28);
		assertEquals("预产期大约是：2028年3月6日", calc(edc, R.id.btn_edc_calc, R.id.edc_calc_result));
	}

	@Test
	public void ovulation() {
		Ovulation ov = open(Ovulation.class);
		date(ov, R.id.ovul_dpt, 2026, 3, 1);
		// The expected window runs from 10 to 19 days after the chosen date, so Mar 1 gives Mar 11
		// to Mar 20.
		assertEquals("本次的排卵期：2026年3月11日 至 2026年3月20日", calc(ov, R.id.btn_ovulation_calc,
				R.id.ovulation_calc_result, R.id.ovul_short_size, "28", R.id.ovul_long_size, "30"));
	}

	@Test
	public void ovulationRollsOverMonthsAndYears() {
		Ovulation ov = open(Ovulation.class);
		date(ov, R.id.ovul_dpt, 2026, 3, 25);
		assertEquals("本次的排卵期：2026年4月4日 至 2026年4月13日", calc(ov, R.id.btn_ovulation_calc,
				R.id.ovulation_calc_result, R.id.ovul_short_size, "28", R.id.ovul_long_size, "30"));
		date(ov, R.id.ovul_dpt, 2026, 12, 25);
		// The cycle lengths 28 and 30 carry over from the first call. Dec 25 plus 10 and plus 19
		// days crosses into 2027.
		assertEquals("本次的排卵期：2027年1月4日 至 2027年1月13日",
				calc(ov, R.id.btn_ovulation_calc, R.id.ovulation_calc_result));
	}

	@Test
	public void embryo() {
		assertEquals("胎儿的体重大约是：3514 克", calc(open(Embryo.class), R.id.btn_embryo_calc,
				R.id.embryo_calc_result, R.id.embryo_hc_size, "30", R.id.embryo_ac_size, "30",
				R.id.embryo_fl_size, "7", R.id.embryo_fth_size, "4"));
	}

	@Test
	public void loveFrequency() {
		assertEquals("你的性爱频率为：20天内应过7次性生活，大约每3天一次", calc(open(LoveFrequency.class),
				R.id.btn_lovefrequency_calc, R.id.lovefrequency_calc_result, R.id.lovefrequency_age_size, "35"));
	}

	@Test
	public void loveFrequencyUnderTwentyShowsTheDialog() {
		// Age 19 is refused with a dialog instead of a toast, and the result stays empty.
		assertEquals("", calc(open(LoveFrequency.class), R.id.btn_lovefrequency_calc,
				R.id.lovefrequency_calc_result, R.id.lovefrequency_age_size, "19"));
		assertEquals("该计算器仅支持年龄20岁及以上人员计算!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void loveTime() {
		LoveTime lt = open(LoveTime.class);
		// With no sex chosen, and then with neither day nor night, there is no time.
		assertEquals("", calc(lt, R.id.btn_lovetime_calc, R.id.lovetime_calc_result,
				R.id.lovetime_al_size, "10", R.id.love_days, R.id.lovetime_age_size, "30"));
		assertEquals("请检查填写数据是否正确！", ShadowToast.getTextOfLatestToast());
		// A fresh activity with a sex but neither day nor night also gives an empty result. A
		// toast check here could not tell this toast from the one left by the call above.
		assertEquals("", calc(open(LoveTime.class), R.id.btn_lovetime_calc, R.id.lovetime_calc_result,
				R.id.lovetime_al_size, "10", R.id.love_manss, R.id.lovetime_age_size, "30"));
		// On the first activity, clicking love_manss in addition to the earlier day choice
		// completes the input.
		assertEquals("你的最佳性爱时间是：22时40分", calc(lt, R.id.btn_lovetime_calc, R.id.lovetime_calc_result,
				R.id.lovetime_al_size, "10", R.id.love_days, R.id.lovetime_age_size, "30", R.id.love_manss));
		// Only lovetime_cishu_size changes, to 2, and every other input carries over from the call
		// above.
		assertEquals("你的最佳性爱时间是：14时19分", calc(lt, R.id.btn_lovetime_calc, R.id.lovetime_calc_result,
				R.id.lovetime_cishu_size, "2"));
	}

	@Test
	public void wallPaper() {
		assertEquals("您大约需要壁纸：31.5 平方米", calc(open(WallPaper.class), R.id.btn_wallpaper_calc,
				R.id.wallpaper_calc_result, R.id.wallpaper_wall_width_size, "3", R.id.wallpaper_wall_height_size, "4",
				R.id.wallpaper_paper_width_size, "0.5", R.id.wallpaper_paper_height_size, "0.5",
				R.id.wallpaper_wallnum_size, "4", R.id.wallpaper_doorarea_size, "2", R.id.wallpaper_windowarea_size, "1.5"));
	}

	@Test
	public void woodFloor() {
		WoodFloor wf = open(WoodFloor.class);
		// The expected counts are 5 / 0.9, which is 5.56 shown as 5.6, and 4 / 0.2, which is 20.0.
		assertEquals("纵向用量：5.6 块 ，横向用量：20.0 块 ", calc(wf, R.id.btn_woodfloor_calc, R.id.woodfloor_calc_result,
				R.id.woodfloor_room_width_size, "5", R.id.woodfloor_room_height_size, "4",
				R.id.woodfloor_width_size, "0.9", R.id.woodfloor_height_size, "0.2"));
		// A zero size divides to Infinity, which BigDecimal refuses.
		assertEquals("", calc(wf, R.id.btn_woodfloor_calc, R.id.woodfloor_calc_result, R.id.woodfloor_width_size, "0"));
		assertEquals("请检查填写的数据，不能为0或者为空！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void floorTitleWithTheDefaultWasteOfFivePercent() {
		// 20 / (0.6 × 0.6) is 55.6 tiles, five percent more is 58.3, and that is shown as 58.
		assertEquals("您大约需要购买地板砖：58 块", calc(open(FloorTitle.class), R.id.btn_floortitle_calc,
				R.id.floortitle_calc_result, R.id.room_area_size, "20", R.id.floor_title_length, "0.6",
				R.id.floor_title_width, "0.6", R.id.pingfeng_width, "0"));
	}

	@Test
	public void platFond() {
		assertEquals("您大约需要顶棚板：10.64 平方米", calc(open(PlatFond.class), R.id.btn_platfond_calc,
				R.id.platfond_calc_result, R.id.platfond_width_size, "4", R.id.platfond_height_size, "3",
				R.id.platfond_unit_width_size, "0.2", R.id.platfond_unit_height_size, "0.2"));
	}

	@Test
	public void dope() {
		assertEquals("大约要墙壁涂料：12 公斤涂两遍", calc(open(Dope.class), R.id.btn_dope_calc, R.id.dope_calc_result,
				R.id.dope_room_area_size, "20", R.id.dope_wall_height_size, "2.8"));
	}

	@Test
	public void doorStuff() {
		// The expected amount is the door area, 0.9 × 2.1 = 1.89.
		assertEquals("您大约需要包门材料：1.89 平方米", calc(open(DoorStuff.class), R.id.btn_doorstuff_calc,
				R.id.doorstuff_calc_result, R.id.doorstuff_width_size, "0.9", R.id.doorstuff_height_size, "2.1"));
	}

	@Test
	public void shoeCodeChangeBothWays() {
		ShoeCodeChange shoes = open(ShoeCodeChange.class);
		assertEquals("转换后的新鞋码是：250", calc(shoes, R.id.btn_shoes_calc, R.id.shoe_calc_result,
				R.id.oldtonew, R.id.shoes_code, "40"));
		// Choosing oldtonew also relabels the input field, which is checked here after the
		// conversion.
		assertEquals("旧码：", ((TextView) shoes.findViewById(R.id.shoes_text)).getText().toString());
		// The direction is switched with newtoold, and a new code replaces the old one in the same
		// field.
		assertEquals("转换后的旧鞋码是：41", calc(shoes, R.id.btn_shoes_calc, R.id.shoe_calc_result,
				R.id.newtoold, R.id.shoes_code, "255"));
		assertEquals("新码：", ((TextView) shoes.findViewById(R.id.shoes_text)).getText().toString());
	}
}

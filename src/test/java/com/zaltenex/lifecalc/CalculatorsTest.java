package com.zaltenex.lifecalc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
	/** Types each (field id, text) pair into the activity, clicks the button and returns the result. */
	private static String calc(Activity activity, int button, int result, Object... fields) {
		for (int i = 0; i < fields.length; i += 2) {
			EditText field = (EditText) activity.findViewById((Integer) fields[i]);
			field.requestFocus();
			field.setText((String) fields[i + 1]);
		}
		activity.findViewById(button).performClick();
		return ((TextView) activity.findViewById(result)).getText().toString();
	}

	private static <T extends Activity> T open(Class<T> activityClass) {
		return Robolectric.buildActivity(activityClass).setup().get();
	}

	@Test
	public void bmiCalc() {
		assertEquals("体重指数：22.9，正常的体重指数为：18.5～22.9，你的体重指数处于“正常”，请保持！",
				calc(open(BmiCalc.class), R.id.btn_bmi_calc, R.id.bmi_calc_result,
						R.id.bmi_high_size, "1.75", R.id.bmi_weight_size, "70"));
	}
}

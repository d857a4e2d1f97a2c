/*
 * Estimates how many kilograms of wall paint two coats need, from a room area and a wall height.
 * The click listener parses both fields, adds one term for each and shows the total rounded to a
 * whole number. On failure it clears the result and shows a toast.
 */
package com.zaltenex.lifecalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Dope extends Activity {
	private EditText edtRoomArea;
	private EditText edtWallHeight;
	private TextView txtCalcResult;
	private Button btnCalc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dope);

		edtRoomArea = (EditText) findViewById(R.id.dope_room_area_size);
		edtWallHeight = (EditText) findViewById(R.id.dope_wall_height_size);
		btnCalc = (Button) findViewById(R.id.btn_dope_calc);
		btnCalc.setOnClickListener(new CalculateListener());
		txtCalcResult = (TextView) findViewById(R.id.dope_calc_result);
	}

	class CalculateListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			try {
				double dRoomArea = Double.parseDouble(edtRoomArea.getText()
						.toString());
				double dWallHeight = Double.parseDouble(edtWallHeight.getText()
						.toString());

				// 每公斤乳胶漆可以滚/刷涂两遍的面积为4平方米
				double dResult = (dRoomArea / 4) + (dWallHeight * 10 / 4);

				// For example, area 20 and height 2.8 give 20/4 + 28/4 = 5 + 7 = 12. Rounding half
				// up to scale 0 turns a sum such as 12.5 into 13.
				txtCalcResult.setText("大约要墙壁涂料："
						+ new BigDecimal(dResult).setScale(0,
								RoundingMode.HALF_UP) + " 公斤涂两遍");
			} catch (Exception ex) {
				txtCalcResult.setText("");
				Toast.makeText(Dope.this, "请检查填写的数据，不能为0或者为空！",
						Toast.LENGTH_SHORT).show();
			}
		}

	}
}

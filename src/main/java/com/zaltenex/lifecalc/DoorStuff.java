/*
 * Estimates the door-covering material as the product of the entered width and height. The click
 * listener parses both fields, multiplies them and shows the area rounded to two decimals. Any
 * failure clears the result and shows a toast.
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

public class DoorStuff extends Activity {
	private EditText edtDoorStuffWidth;
	private EditText edtDoorStuffHeight;
	private TextView txtCalcResult;
	private Button btnCalc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.doorstuff);

		edtDoorStuffWidth = (EditText) findViewById(R.id.doorstuff_width_size);
		edtDoorStuffHeight = (EditText) findViewById(R.id.doorstuff_height_size);
		btnCalc = (Button) findViewById(R.id.btn_doorstuff_calc);
		txtCalcResult = (TextView) findViewById(R.id.doorstuff_calc_result);

		btnCalc.setOnClickListener(new CalculateListener());

	}

	class CalculateListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			try {
				double dDoorStuffWidth = Double.parseDouble(edtDoorStuffWidth
						.getText().toString());
				double dDoorStuffHeight = Double
						.parseDouble(edtDoorStuffHeight.getText().toString());

				// Zero or negative inputs are not rejected here; a zero side simply gives 0.00.
				double dResult = dDoorStuffWidth * dDoorStuffHeight;

				// The BigDecimal takes the double's exact binary value and then rounds half up, so
				// 0.85 × 2.05 = 1.7425 shows as 1.74. A NaN or infinite product makes the
				// constructor throw, which lands in the catch.
				txtCalcResult.setText("您大约需要包门材料："
								+ new BigDecimal(dResult).setScale(2,
										RoundingMode.HALF_UP) + " 平方米");

			} catch (Exception ex) {
				txtCalcResult.setText("");
				Toast.makeText(DoorStuff.this, "请检查填写的数据，不能为0或者为空！",
						Toast.LENGTH_SHORT).show();
			}
		}

	}
}

/*
 * Android screen that estimates board counts for a floor: it reads room and board sizes from four
 * text fields and, on each button press, divides room width by board width and room height by
 * board height, showing both quotients rounded half-up to one decimal.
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

public class WoodFloor extends Activity{
	private EditText edtRoomWidth, edtRoomHeight, edtFloorWidth, edtFloorHeight;
	private Button btnCalc;
	private TextView txtCalcResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before setContentView, since Android rejects window feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.woodfloor);
		
		edtRoomWidth = (EditText)findViewById(R.id.woodfloor_room_width_size);
		edtRoomHeight = (EditText)findViewById(R.id.woodfloor_room_height_size);
		edtFloorWidth = (EditText)findViewById(R.id.woodfloor_width_size);
		edtFloorHeight = (EditText)findViewById(R.id.woodfloor_height_size);
		
		btnCalc = (Button)findViewById(R.id.btn_woodfloor_calc);
		btnCalc.setOnClickListener(new CalculateListener());
		
		txtCalcResult=(TextView)findViewById(R.id.woodfloor_calc_result);
	}
	
	class CalculateListener implements OnClickListener {
		@Override
		public void onClick(View v) {		
			try {
				double dRoomWidth = Double.parseDouble(edtRoomWidth.getText().toString());
				double dRoomHeight = Double.parseDouble(edtRoomHeight.getText().toString());
				double dFloorWidth = Double.parseDouble(edtFloorWidth.getText().toString());
				double dFloorHeight = Double.parseDouble(edtFloorHeight.getText().toString());
				
				// Dividing doubles by zero gives Infinity or NaN rather than throwing; the
				// BigDecimal constructor below then throws, reaching the catch. Example: 5 / 1.2 =
				// 4.1666… shows as 4.2.
				double dWidthResult = dRoomWidth / dFloorWidth;
				double dHeightResult = dRoomHeight / dFloorHeight;
				
				txtCalcResult.setText("纵向用量："
						+ new BigDecimal(dWidthResult).setScale(1,BigDecimal.ROUND_HALF_UP) // 四舍五入保留一位小数
						+ " 块 ，横向用量："
						+ new BigDecimal(dHeightResult).setScale(1,BigDecimal.ROUND_HALF_UP) // 四舍五入保留一位小数
						+ " 块 ");	
			} catch (Exception e) {
				// Empty or non-numeric fields make parseDouble throw, so the old result is
				// cleared.
				txtCalcResult.setText("");
				Toast.makeText(WoodFloor.this, "请检查填写的数据，不能为0或者为空！",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}

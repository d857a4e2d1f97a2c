/*
 * Estimates the wallpaper area needed for a room and shows it in square metres, rounded to one
 * decimal place. onCreate binds seven numeric input fields, the calculate button and the result
 * view. Each click parses all seven fields as doubles, subtracts the paper width and height from
 * the wall's, multiplies by the number of walls, deducts the door and window areas and displays
 * the result. Any parse or conversion failure clears the result and shows a toast.
 */
package com.zaltenex.lifecalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

public class WallPaper extends Activity {
	
	private EditText edtWallWidth, edtWallHeight, edtPaperWidth, edtPaperHeight, edtWallNum, edtDoorArea, edtWindowArea;
	private Button btnCalc;
	private TextView txtCalcResult;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wallpaper);
		
		edtWallWidth = (EditText) this.findViewById(R.id.wallpaper_wall_width_size);
		edtWallHeight = (EditText) this.findViewById(R.id.wallpaper_wall_height_size);
		edtPaperWidth = (EditText) this.findViewById(R.id.wallpaper_paper_width_size);
		edtPaperHeight = (EditText) this.findViewById(R.id.wallpaper_paper_height_size);
		edtWallNum = (EditText) this.findViewById(R.id.wallpaper_wallnum_size);
		edtDoorArea = (EditText) this.findViewById(R.id.wallpaper_doorarea_size);
		edtWindowArea = (EditText) this.findViewById(R.id.wallpaper_windowarea_size);
		
		btnCalc = (Button) this.findViewById(R.id.btn_wallpaper_calc);
		btnCalc.setOnClickListener(new CalculateListener());
		
		txtCalcResult = (TextView) this.findViewById(R.id.wallpaper_calc_result);		
	}
	class CalculateListener implements View.OnClickListener {

		public void onClick(View v) {
			try{
				double dWallWidth, dWallHeight, dPaperWidth, dPaperHeight, dWallNum, dDoorArea, dWindowArea;
				// Double.parseDouble throws on empty or non-numeric text, so every field must be
				// filled before any result is shown.
				dWallWidth = Double.parseDouble(edtWallWidth.getText().toString());
				dWallHeight = Double.parseDouble(edtWallHeight.getText().toString());
				dPaperWidth = Double.parseDouble(edtPaperWidth.getText().toString());
				dPaperHeight = Double.parseDouble(edtPaperHeight.getText().toString());
				dWallNum = Double.parseDouble(edtWallNum.getText().toString());
				dDoorArea = Double.parseDouble(edtDoorArea.getText().toString());
				dWindowArea = Double.parseDouble(edtWindowArea.getText().toString());
				
				// For example, a wall 4 wide and 2.6 high, paper 0.5 by 0.1, 4 walls, door 2 and
				// window 1.5: (2.6 - 0.1) * (4 - 0.5) = 8.75, times 4 is 35, minus 3.5 gives 31.5.
				double dResult = ((dWallHeight - dPaperHeight) *(dWallWidth - dPaperWidth)) * dWallNum - dDoorArea - dWindowArea;
				// BigDecimal takes the double's exact binary value, and a NaN or infinite result
				// throws and reaches the catch. Rounded half-up to one decimal place, so 31.25
				// shows as 31.3.
				txtCalcResult.setText("您大约需要壁纸：" + new BigDecimal(dResult).setScale(1, BigDecimal.ROUND_HALF_UP) +" 平方米");			
			}catch (Exception e){
				// Clears any earlier result so a stale figure is not left next to the error toast.
				txtCalcResult.setText("");
				Toast.makeText(WallPaper.this, "请检查填写的数据，不能为0或者为空！", Toast.LENGTH_SHORT).show();
			}			
		}
	}
}

/*
 * Estimates how many floor tiles a room needs. onCreate binds the input fields and a spinner whose
 * choices are the strings "1" to "5", and starts the spinner at index 4 ("5"). The spinner
 * listener stores the chosen string in strSunHaoLv, which the click listener later parses as a
 * percentage. Each click divides the room area by the area of one tile widened by the gap, adds
 * that percentage, and shows the rounded count. Any failure clears the result and shows a toast.
 */
package com.zaltenex.lifecalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

public class FloorTitle extends Activity {
	
	private EditText edtRoomArea;
	private EditText edtFloorTitleWidth;
	private EditText edtFloorTitleHeight;
	private EditText edtPingFeng;
	private TextView txtCalcResult;
	private Button btnCalc;
	private Spinner spinSunHaoLv;
	private ArrayAdapter<String> adapter;
	/**
	 * Spinner choices, taken as a percentage added on top, so "5" means 5%.
	 */
	private static final String[] itemSunHaoLv = {"1","2","3","4","5"};
	/**
	 * Written only by SpinnerSelectedListener and null until the spinner reports a selection;
	 * parsing null throws and ends in the toast.
	 */
	private String strSunHaoLv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.floortitle);
		
		edtRoomArea = (EditText) findViewById(R.id.room_area_size);  //室内面积
		edtFloorTitleWidth = (EditText) findViewById(R.id.floor_title_width);  //地砖长度
		edtFloorTitleHeight = (EditText) findViewById(R.id.floor_title_length);  //地砖宽度
		edtPingFeng = (EditText) findViewById(R.id.pingfeng_width);
		txtCalcResult = (TextView) findViewById(R.id.floortitle_calc_result);
		btnCalc = (Button) findViewById(R.id.btn_floortitle_calc);
		btnCalc.setOnClickListener(new CalculateListener());
		
		spinSunHaoLv = (Spinner) findViewById(R.id.sunhaolv);
		//将可选内容与ArrayAdapter连接起来  
		adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,itemSunHaoLv);
		 
		// 设置下拉列表的风格  
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
 
		// 将adapter 添加到spinner中  
		spinSunHaoLv.setAdapter(adapter);  
 
		// 添加事件Spinner事件监听    
		spinSunHaoLv.setOnItemSelectedListener(new SpinnerSelectedListener());  
 
		// 设置默认值  
		spinSunHaoLv.setSelection(4);  
		spinSunHaoLv.setVisibility(View.VISIBLE);
		
	}
	
	//实现内部类，点击计算器
	class CalculateListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			try{
				double dRoomArea = Double.parseDouble(edtRoomArea.getText().toString());
				double dFloorTitleWidth = Double.parseDouble(edtFloorTitleWidth.getText().toString());
				double dFloorTitleHeight = Double.parseDouble(edtFloorTitleHeight.getText().toString());
				double dPingFeng = Double.parseDouble(edtPingFeng.getText().toString());
				
				double dSunHaoLv = Double.parseDouble(strSunHaoLv);
				// The gap is added to both tile sides, and the units are not converted, so all
				// four values must share a unit. Example: area 20, tile 0.6 by 0.6, gap 0.002
				// gives 20/(0.602*0.602) ≈ 55.19, and times 1.05 that is ≈ 57.95.
				double dResult = (dRoomArea/((dFloorTitleWidth+dPingFeng)*(dFloorTitleHeight+dPingFeng))) * (1+ (dSunHaoLv/100));
				
				// Scale 0 with HALF_UP rounds 57.95 to 58. An all-zero tile and gap divides to
				// Infinity, which BigDecimal rejects, so that case also reaches the toast.
				txtCalcResult.setText("您大约需要购买地板砖："+new BigDecimal(dResult).setScale(0,BigDecimal.ROUND_HALF_UP)+" 块");
				
			} catch( Exception e){
				txtCalcResult.setText("");
				Toast.makeText(FloorTitle.this, "请检查填写的数据，不能为0或者为空！", Toast.LENGTH_SHORT).show();
			}
		}		
	}
		
	//实现内部类，选择损耗率
	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
			// position indexes the same array the adapter was built from, so it maps straight to
			// the chosen string.
			strSunHaoLv = itemSunHaoLv[position];
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
				
	}
	
	
}

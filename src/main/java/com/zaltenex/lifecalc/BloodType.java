/*
 * Shows which blood groups a child can have, given one group picked for each parent. Two spinners
 * share one adapter over the four groups, and each selection listener copies the picked label into
 * a field for its parent. The calculate button's listener then matches the two stored labels
 * against every unordered pair of groups and writes the matching sentence into the result view.
 * The stored labels are the only state the listeners share, so a click always reflects the latest
 * selections.
 */
package com.zaltenex.lifecalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class BloodType extends Activity {
	private TextView txtCalcResult;
	private Button btnCalc;
	private Spinner spinDady;
	private Spinner spinMother;
	/**
	 * Holds the label chosen in the father spinner. It is null until that spinner's listener first
	 * fires, and after that it is always one of the entries of the group array.
	 */
	private String strDadyValue;
	private String strMotherValue;
	/**
	 * One adapter backs both spinners, so both list the same four groups in the same order, and a
	 * position maps to the same label in either spinner.
	 */
	private ArrayAdapter<String> adapter;
	// 指定一个大小为4的String数组
	private static final String[] strBloodType = { "A", "B", "O", "AB" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features are fixed once content is set, so this call has to come before
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.bloodtype);

		txtCalcResult = (TextView) findViewById(R.id.bloodtype_calc_result);

		btnCalc = (Button) findViewById(R.id.btn_bloodtype_calc);
		btnCalc.setOnClickListener(new CalculateListener());

		// 获得SPINNER的选择值－START...
		spinDady = (Spinner) findViewById(R.id.bloodtype_dady_size);
		// 将可选内容与ArrayAdapter连接起来
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, strBloodType);
		// 设置下拉列表的风格
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将adapter 添加到spinner中
		spinDady.setAdapter(adapter);
		// 添加事件Spinner事件监听
		spinDady.setOnItemSelectedListener(new SpinDadySelectedListener());
		// 设置默认值
		spinDady.setSelection(0);
		spinDady.setVisibility(View.VISIBLE);

		spinMother = (Spinner) findViewById(R.id.bloodtype_mother_size);
		// Reuses the father spinner's adapter, so the mother spinner lists the identical groups.
		spinMother.setAdapter(adapter);
		spinMother.setOnItemSelectedListener(new SpinMotherSelectedListener());
		spinMother.setSelection(0);
		spinMother.setVisibility(View.VISIBLE);
		// 获得SPINNER的选择值－END
	}

	class CalculateListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			try {

				// Each branch tests the pair in both parent orders, so it doesn't matter which
				// parent holds which group. The ten branches cover all ten unordered pairs of the
				// four groups: father O with mother A, for example, reaches the third branch.
				// Calling equals on the array constant keeps a still-null label from throwing; it
				// just fails to match, so the closing else is reached only while a label is null.
				if ((strBloodType[0].equals(strDadyValue) && strBloodType[0]
						.equals(strMotherValue))
						|| (strBloodType[0].equals(strMotherValue) && strBloodType[0]
								.equals(strDadyValue))) {
					txtCalcResult.setText("子女有可能的血型有 A、O，不可能是B、AB！");
				} else if ((strBloodType[0].equals(strDadyValue) && strBloodType[1]
						.equals(strMotherValue))
						|| (strBloodType[0].equals(strMotherValue) && strBloodType[1]
								.equals(strDadyValue))) {
					txtCalcResult.setText("子女有可能的血型有 A、B、AB、O！");
				} else if ((strBloodType[0].equals(strDadyValue) && strBloodType[2]
						.equals(strMotherValue))
						|| (strBloodType[0].equals(strMotherValue) && strBloodType[2]
								.equals(strDadyValue))) {
					txtCalcResult.setText("子女有可能的血型有 A、O，不可能是B、AB！");
				} else if ((strBloodType[0].equals(strDadyValue) && strBloodType[3]
						.equals(strMotherValue))
						|| (strBloodType[0].equals(strMotherValue) && strBloodType[3]
								.equals(strDadyValue))) {
					txtCalcResult.setText("子女有可能的血型有 A、B、AB，不可能是O！");
				} else if ((strBloodType[1].equals(strDadyValue) && strBloodType[1]
						.equals(strMotherValue))
						|| (strBloodType[1].equals(strMotherValue) && strBloodType[1]
								.equals(strDadyValue))) {
					txtCalcResult.setText("子女有可能的血型有 B、O，不可能是A、AB！");
				} else if ((strBloodType[1].equals(strDadyValue) && strBloodType[3]
						.equals(strMotherValue))
						|| (strBloodType[1].equals(strMotherValue) && strBloodType[3]
								.equals(strDadyValue))) {
					txtCalcResult.setText("子女有可能的血型有A、B、AB，不可能是O！");
				} else if ((strBloodType[1].equals(strDadyValue) && strBloodType[2]
						.equals(strMotherValue))
						|| (strBloodType[1].equals(strMotherValue) && strBloodType[2]
								.equals(strDadyValue))) {
					txtCalcResult.setText("子女有可能的血型有B、O，不可能是A、AB！");
				} else if ((strBloodType[3].equals(strDadyValue) && strBloodType[2]
						.equals(strMotherValue))
						|| (strBloodType[3].equals(strMotherValue) && strBloodType[2]
								.equals(strDadyValue))) {
					txtCalcResult.setText("子女有可能的血型有A、B，不可能是O、AB！");
				} else if ((strBloodType[3].equals(strDadyValue) && strBloodType[3]
						.equals(strMotherValue))
						|| (strBloodType[3].equals(strMotherValue) && strBloodType[3]
								.equals(strDadyValue))) {
					txtCalcResult.setText("子女有可能的血型有A、B、AB，不可能是O！");
				} else if ((strBloodType[2].equals(strDadyValue) && strBloodType[2]
						.equals(strMotherValue))
						|| (strBloodType[2].equals(strMotherValue) && strBloodType[2]
								.equals(strDadyValue))) {
					txtCalcResult.setText("子女有可能的血型有O，不可能是A、B、AB！");
				}else{
					//此情况为不可能出现,置空
					txtCalcResult.setText("");
				}
			} catch (Exception e) {
				// Any exception clears a stale result before the toast is shown.
				txtCalcResult.setText("");
				Toast.makeText(BloodType.this, "请检查填写的数据，不能为0或者为空！",
						Toast.LENGTH_SHORT).show();
			}

		}

	}

	class SpinDadySelectedListener implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// The position indexes the same array the adapter was built from, so it always yields
			// a valid label.
			strDadyValue = strBloodType[position];
		}

		/**
		 * Keeps the previous label when the selection is cleared.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	class SpinMotherSelectedListener implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			strMotherValue = strBloodType[position];
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}
}

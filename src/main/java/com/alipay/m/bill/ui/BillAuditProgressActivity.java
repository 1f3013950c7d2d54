/*
 * Draws a withdraw order's progress as a vertical list of ProgressItem rows chosen from the intent
 * extras billtype, tradestatus and createtime. Rows alternate between a step and a connector line,
 * are appended to steps by addStep in call order, and are shown through a ProgressAdapter. A BANK
 * order in INIT or DEAL state gets three steps and two connectors; a DEPOSIT order in INIT or WAIT
 * gets two steps and one connector; any other pair leaves the list empty.
 */
package com.alipay.m.bill.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.ui.progress.ProgressAdapter;
import com.alipay.m.bill.ui.progress.ProgressItem;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于展示和提现相关的订单的进度：银行订单和保证金相关订单
 * 
 * 
 */
public class BillAuditProgressActivity extends BaseActionBarActivity {
	/**
	 * Map keys read by addStep; no branch of onCreate fills the up-text key, so each row's up text
	 * is null.
	 */
	public static final String KEY_STATUS_PICTURE = "audit_status_picture";

	public static final String KEY_STATUS_UP_TEXT = "audit_status_up_text";

	public static final String KEY_STATUS_CENTER_TEXT = "audit_status_center_text";

	public static final String KEY_STATUS_DOWN_TEXT = "audit_status_down_text";

	private Resources resources;

	/**
	 * Row models in screen order; the adapter is built over this list at the end of onCreate.
	 */
	private List<ProgressItem> steps = new ArrayList<ProgressItem>();
	private static final String TAG = "BillAuditProgressActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bill_audit_progress_layout);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("当前状态");

		// Must be set before the first addStep, which loads each icon through it.
		resources = getResources();

		steps.clear();
		Bundle bundle = this.getIntent().getExtras();
		Map<String, String> firstStepTexts = new HashMap<String, String>();
		Map<String, String> firstLineTexts = new HashMap<String, String>();
		Map<String, String> secondStepTexts = new HashMap<String, String>();
		Map<String, String> secondLineTexts = new HashMap<String, String>();
		Map<String, String> thirdStepTexts = new HashMap<String, String>();
		// If the intent has no extras, bundle is null and the first getString throws; the catch
		// below logs it and an empty list is shown.
		try {
			// 根据订单类型和状态确定展示哪些步骤

			if (StringUtil.isEmpty(bundle.getString("billtype"))) {
				// This return leaves onCreate from inside the try, before the adapter is attached,
				// so the ListView gets no adapter.
				return;
			}
			if (StringUtil.equals(bundle.getString("billtype"),
					BillType.BANK.name())) {
				// 订单开始创建
				if (StringUtil.equals(bundle.getString("tradestatus"), "INIT")) {
					firstStepTexts.put(BillAuditProgressActivity.KEY_STATUS_CENTER_TEXT, "订单已创建");
					firstStepTexts.put(BillAuditProgressActivity.KEY_STATUS_DOWN_TEXT,
							bundle.getString("createtime"));

					addStep(R.drawable.icon_process_submit_e, firstStepTexts);
					// firstLineTexts and secondLineTexts stay empty, so the connector rows carry only an
					// icon.
					addStep(R.drawable.line_process_wait, firstLineTexts);
					secondStepTexts.put(BillAuditProgressActivity.KEY_STATUS_CENTER_TEXT,
							"银行处理中");
					addStep(R.drawable.icon_process_wait_d, secondStepTexts);
					addStep(R.drawable.line_process_wait, secondLineTexts);
					thirdStepTexts.put(BillAuditProgressActivity.KEY_STATUS_CENTER_TEXT,
							"转账成功");
					addStep(R.drawable.icon_process_finish_d, thirdStepTexts);
				}
				// Compared with INIT, DEAL changes the first step's text, both connector drawables
				// and the second step's icon; the third step is the same.
				if (StringUtil.equals(bundle.getString("tradestatus"), "DEAL")) {
					firstStepTexts.put(BillAuditProgressActivity.KEY_STATUS_CENTER_TEXT,
							"订单已提交至银行");
					firstStepTexts.put(BillAuditProgressActivity.KEY_STATUS_DOWN_TEXT,
							bundle.getString("createtime"));
					addStep(R.drawable.icon_process_submit_e, firstStepTexts);
					addStep(R.drawable.line_process_finish, firstLineTexts);
					secondStepTexts.put(BillAuditProgressActivity.KEY_STATUS_CENTER_TEXT,
							"银行处理中");
					addStep(R.drawable.icon_process_wait_e, secondStepTexts);
					addStep(R.drawable.line_process_half, secondLineTexts);
					thirdStepTexts.put(BillAuditProgressActivity.KEY_STATUS_CENTER_TEXT,
							"转账成功");
					addStep(R.drawable.icon_process_finish_d, thirdStepTexts);
				}
			}
			if (StringUtil.equals(bundle.getString("billtype"),
					BillType.DEPOSIT.name())) {
				// 显示提交订单信息
				if (StringUtil.equals(bundle.getString("tradestatus"), "INIT")
						|| StringUtil.equals(bundle.getString("tradestatus"), "WAIT")) {
					firstStepTexts.put(BillAuditProgressActivity.KEY_STATUS_CENTER_TEXT, "订单已创建");
					firstStepTexts.put(BillAuditProgressActivity.KEY_STATUS_DOWN_TEXT,
							bundle.getString("createtime"));
					addStep(R.drawable.icon_process_submit_e, firstStepTexts);
					addStep(R.drawable.line_process_half, firstLineTexts);
					secondStepTexts.put(BillAuditProgressActivity.KEY_STATUS_CENTER_TEXT,
							"转账成功");
					addStep(R.drawable.icon_process_finish_d, secondStepTexts);
				}
			}
		} catch (Exception e) {
			LogCatLog.d(TAG, "on create fail,the result is :" + e.toString());
		}
		ProgressAdapter adapter = new ProgressAdapter(this, steps);
		ListView lv = (ListView) findViewById(R.id.lv);
		lv.setAdapter(adapter);

	}

	/**
	 * Each of the three text slots is read from the map by key; a missing key gives null text for
	 * that slot.
	 */
	private void addStep(int iconId, Map<String, String> map) {
		ProgressItem item = new ProgressItem();
		item.setIcon(resources.getDrawable(iconId));
		item.setUpText(map.get(KEY_STATUS_UP_TEXT));
		item.setCenterText(map.get(KEY_STATUS_CENTER_TEXT));
		item.setDownText(map.get(KEY_STATUS_DOWN_TEXT));
		steps.add(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// finish() runs before the key is passed on, so the activity closes whatever the base
			// class does with Back.
			finish();
			break;
		}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

/*
 * Binds grouped bill data from a GroupedBillDataManager into an expandable list of group headers
 * and bill rows. Group 0's header shows totals and ticket counts, and later headers show a month
 * title. getGroupItemView and getChildItemView inflate or reuse rows through GroupHeaderHolder and
 * ChildViewHolder, skip positions beyond the repository's data, and bind according to the
 * repository's current bill type. Child rows tag their status and amount views with StatusTag, so
 * applyBizStatusColor can pick a colour rule. Each child row also gets a ChildClickListener that
 * logs the click and passes the BillDetail to detailListener. REFUND bills hide the header
 * summaries entirely.
 */
package com.alipay.m.bill.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.utils.BillImageLoader;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.model.BillConstant;
import com.alipay.m.bill.repository.BaseBillDataManager;
import com.alipay.m.bill.repository.GroupedBillDataManager;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.bill.ui.callback.DetailCallback;
import com.alipay.m.common.utils.DisplayWindowUtils;
import com.alipay.m.common.widget.AutoResizeTextView;
import com.alipay.m.common.widget.ExpandableCommissionListView;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.m.login.extservice.LoginExtService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录中的适配器，用于展现listview
 * 
 */
public class GroupedBillListAdapter extends ExpandableCommissionListMoreAdapter {
    private String                 TAG              = "GroupedBillListAdapter";

    /** views data */
    private GroupedBillDataManager repository;
    /**
     * Zero means no override, and getGroupCount then reports the superclass count. Any positive
     * value is reported instead, even when it exceeds the repository's groups.
     */
    private int                    expandedGroupCount = 0;
    private MicroApplicationContext     appContext;
    private String                 groupKey;
    /**
     * Package-visible so ChildClickListener can hand it the clicked BillDetail; may stay null.
     */
    DetailCallback           detailListener;

    // 埋点相关
    // 今日收款
    String[]                       complimentaryIds = { "bill_record_today_complimentary_1",
                                                      "bill_record_today_complimentary_2",
                                                      "bill_record_today_complimentary_3",
                                                      "bill_record_today_complimentary_4",
                                                      "bill_record_today_complimentary_5" };

    /**
     * Index-aligned with complimentaryIds; both hold five entries, matching ChildClickListener's
     * childPosition < 5 check for group 0.
     */
    String[]                       complimentaryLabels = { "账本页面今日收款记录一", "账本页面今日收款记录二",
                                                      "账本页面今日收款记录三", "账本页面今日收款记录四", "账本页面今日收款记录五" };
    // 最近30条记录
    String[]                       recentItemIds    = { "bill_list_item_recent_1",
                                                      "bill_list_item_recent_2",
                                                      "bill_list_item_recent_3" };

    /**
     * Index-aligned with recentItemIds; both hold three entries, matching ChildClickListener's
     * childPosition < 3 check for group 1.
     */
    String[]                       recentLabels     = { "最近30条记录一", "最近30条记录二", "最近30条记录三" };

    /**
     * Keyed by BillType name so getBillType() can be looked up directly; only PAY, BANK, DEPOSIT
     * and CASHAGENT have entries.
     */
    private Map<String, Integer>   sumNameResIds      = new HashMap<String, Integer>() {
                                                        {
                                                            put(BillType.PAY.name(), R.string.bill_summary_name_pay);
                                                            put(BillType.BANK.name(), R.string.bill_summary_name_bank);
                                                            put(BillType.DEPOSIT.name(), R.string.bill_summary_name_deposit);
                                                            put(BillType.CASHAGENT.name(), R.string.bill_summary_name_cashagent);
                                                        }
                                                    };

    /**
     * Uses the same keys as sumNameResIds; each format string receives the group amount and then
     * the group count, as bindGroupHeader passes them.
     */
    private Map<String, Integer>   sumFormatResIds    = new HashMap<String, Integer>() {
                                                        {
                                                            put(BillType.PAY.name(), R.string.bill_summary_value_pay);
                                                            put(BillType.BANK.name(), R.string.bill_summary_value_bank);
                                                            put(BillType.DEPOSIT.name(), R.string.bill_summary_value_deposit);
                                                            put(BillType.CASHAGENT.name(), R.string.bill_summary_value_cashagent);
                                                        }
                                                    };

    /**
     * The superclass receives the repository's group and child lists plus the header and row
     * layouts, while later binding reads counts, totals and the bill type from the repository
     * itself.
     */
    public GroupedBillListAdapter(MicroApplicationContext appContext, Activity context, ExpandableCommissionListView listView, GroupedBillDataManager repository) {
        super(context, listView, repository.getGroupedBills(), R.layout.bill_list_group_header,
            null, null, repository.getGroupBillDetails(), R.layout.bill_list_item, null, null);
        this.repository = repository;
        this.listView = listView;
        this.appContext = appContext;       
    }
    @Override
    public int getGroupCount() {
        // A positive override can report more groups than the data holds; getGroupItemView,
        // getChildrenCount and getChildItemView each treat those extra positions as empty.
        if(expandedGroupCount > 0) {
            return expandedGroupCount;
        }
        return super.getGroupCount();
    }
    
    public void setExpandedGroupCount(int expandedGroupCount) {
        this.expandedGroupCount = expandedGroupCount;
    }
    
    public View getChildItemView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View view, ViewGroup parent) {
        ChildViewHolder holder = null;

        // A recycled row is reused only when its holder's position equals groupPosition; otherwise
        // a new row and holder are built. The cast assumes every recycled view carries a
        // ChildViewHolder tag.
        if (view == null || view != null && ((ChildViewHolder) view.getTag()).position != groupPosition) {
            view = LayoutInflater.from(context).inflate(R.layout.bill_list_item, null);
            holder = new ChildViewHolder(this);

            holder.upGap = (LinearLayout) view.findViewById(R.id.up_gap);
            holder.downGap = (LinearLayout) view.findViewById(R.id.down_gap);
            holder.itemContainer = (LinearLayout) view.findViewById(R.id.itemContainer);
            holder.upLayout = (RelativeLayout) view.findViewById(R.id.up_linearlayout);
            holder.downLayout = (RelativeLayout) view.findViewById(R.id.down_linearlayout);
            holder.emptyContent = (LinearLayout) view.findViewById(R.id.bill_list_empty_content);
            holder.operatorName = (TextView) view.findViewById(R.id.operator_name);
            holder.dealTime = (TextView) view.findViewById(R.id.deal_time);
            holder.dealStatus = (TextView) view.findViewById(R.id.deal_status);
            holder.userName = (TextView) view.findViewById(R.id.user_name);
            holder.dealAmount = (AutoResizeTextView) view.findViewById(R.id.deal_amount);
            holder.userLogo = (ImageView) view.findViewById(R.id.user_logo);
            holder.userAccount = (TextView) view.findViewById(R.id.user_account);
            holder.refundInfo = (TextView) view.findViewById(R.id.refundinfo_value);
            holder.emptyLabel = (TextView) view.findViewById(R.id.BillChildEmpty);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
       
        // used to control hiding the view whose index more than data list.
        if (groupPosition > this.repository.getGroupedBills().size() - 1 || childPosition > this.repository.getGroupBillDetails()
            .get(groupPosition).size() - 1) {
            // Example: for a group holding two details, childPosition 2 gives 2 > 1, so the view
            // is returned without any binding.
            return view;
        }
        // The BillDetail sits under BillConstant.CHILD_KEY; a missing entry falls through to the
        // empty-row layout below.
        final Map<String, Object> child = (Map<String, Object>) this.getChild(groupPosition, childPosition);
        final BillDetail detail = (BillDetail) child.get(BillConstant.CHILD_KEY);

        // Either case hides every part of the bill row, and only the empty-content block may
        // remain.
        if (detail == null || child.size() <= 0) {
            holder.upGap.setVisibility(View.GONE);
            holder.downGap.setVisibility(View.GONE);
            holder.itemContainer.setVisibility(View.GONE);
            holder.upLayout.setVisibility(View.GONE);
            holder.downLayout.setVisibility(View.GONE);
            // REFUND lists and group 0 show nothing for an empty row. Other groups show the empty
            // block, labelled with groupKey when it is not blank.
            if (StringUtil.equals(this.repository.getBillType(), BillType.REFUND.name())
                    || groupPosition == 0) {
                holder.emptyContent.setVisibility(View.GONE);
            } else {
                holder.emptyContent.setVisibility(View.VISIBLE);
                if (StringUtil.isNotBlank(getGroupKey())) {
                    holder.emptyLabel.setText(getGroupKey());
                }
            }
        } else {
            LogCatLog.d(TAG, "账单列表展示(" + groupPosition + "," + childPosition + "),"
                            + detail.getAmount());

            holder.upGap.setVisibility(View.VISIBLE);
            holder.downGap.setVisibility(View.VISIBLE);
            holder.itemContainer.setVisibility(View.VISIBLE);
            holder.upLayout.setVisibility(View.VISIBLE);
            holder.downLayout.setVisibility(View.VISIBLE);
            holder.emptyContent.setVisibility(View.GONE);

            // Every non-null detail is cast to TradeBillDetail here and below, so any other
            // BillDetail subtype throws ClassCastException.
            bindOperatorAndTime(holder, ((TradeBillDetail) detail).getOperatorName(), detail.getGmtCreateDesc());

            holder.dealStatus.setText(detail.getStatusDesc());
            // The tag must be set before applyBizStatusColor, which reads its kind to choose a
            // rule; the status text uses the success rule.
            holder.dealStatus.setTag(new StatusTag(this, StatusTag.KIND_SUCCESS));

	    applyBizStatusColor(detail.getBizTradeStatus(), holder.dealStatus); 

            holder.userName.setText(detail.getOppositeName());

            // 取交易对方账户账号
            if(detail.getBillType() == BillType.PAY
            || detail.getBillType() == BillType.REFUND) {
                holder.userAccount.setText(detail.getOppositeLogonId());
            } else {
                holder.userAccount.setText(((TradeBillDetail) detail).getBillDesc());
            }

            // Only DEPOSIT and BANK force the account line visible; other types keep whatever
            // visibility the row already has.
            if ((detail.getBillType() == BillType.DEPOSIT) || (detail.getBillType() == BillType.BANK)) {
                holder.userAccount.setVisibility(View.VISIBLE);
            }

            // set the counterpart head icon.
            Bitmap image = null;
            // The literal text "null" counts as a blank id, so no path is built from it. For an id
            // X, the loader is asked for bank/BANK_X.png.
            if (StringUtil.isNotBlank(((TradeBillDetail) detail).getInstId())
                && !StringUtils.equals("null", ((TradeBillDetail) detail).getInstId())) {
                image = BillImageLoader.loadBitmap(context,
                    "bank/BANK_" + ((TradeBillDetail) detail).getInstId() + ".png");
            }

            if (image != null) {
                Matrix matrix = new Matrix();
                float screenWidth = new DisplayWindowUtils(((Activity) context)).getDM().widthPixels;
                // Scales the logo to 5% of the screen width. A 1080-pixel screen and a
                // 108-pixel-wide image give 0.05 × 1080 / 108 = 0.5, so the new bitmap is 54
                // pixels wide. Height uses the same factor.
                float scale = 0.05f * screenWidth / image.getWidth();
                matrix.postScale(scale, scale);
                holder.userLogo.setVisibility(View.VISIBLE);
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
                holder.userLogo.setImageBitmap(image);
            }

            holder.dealAmount.setText(detail.getAmount());
	    // Only resize size
	    holder.dealAmount.reSizeText();

            // The amount uses the failure rule, so it turns light grey for FAILURE or CLOSE
            // trades. The status text above instead takes the success colour for DEAL, WAIT or
            // INIT.
            holder.dealAmount.setTag(new StatusTag(this, StatusTag.KIND_FAILURE));
	    applyBizStatusColor(detail.getBizTradeStatus(), holder.dealAmount);

            // 是否展现是退款的记录
            if(((TradeBillDetail) detail).isHasRefund()) {
                // The refund line shows a label followed by the refund amount. It is hidden
                // otherwise, so a reused row does not keep an earlier refund.
                holder.refundInfo.setVisibility(View.VISIBLE);
                holder.refundInfo.setText("退款：" + ((TradeBillDetail) detail).getRefundAmount());
            } else {
                holder.refundInfo.setVisibility(View.GONE);
            }

            // Create a wrapper for listener.
            ChildClickListener l = new ChildClickListener(this, groupPosition, childPosition,
                detail);
            // One listener serves both halves of the row, so clicking either half logs and
            // delivers the same detail.
            holder.upLayout.setOnClickListener(l);
            holder.downLayout.setOnClickListener(l);

        }

        return view;
    }

    /**
     * 处理主账号多收银员显示信息
     * 
     * @param holder
     * @param name
     * @param time
     */
    private void bindOperatorAndTime(ChildViewHolder holder, String name, String time) {
        // Any exception here is caught and the time is still shown. That includes a missing login
        // service or operator, and a name shorter than four characters that makes substring throw.
        try {
            LoginExtService loginService = (LoginExtService) AlipayMerchantApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LoginExtService.class.getName());
            // Only operator type "0" shows the operator name; every other type shows just the
            // time.
            if (StringUtil.equals(loginService.getCurrentOperator().getOperatorType(), "0")) {
                if (StringUtil.isNotBlank(name)) {
                	// Drops the first four characters and cuts the rest to four characters plus an
                	// ellipsis; the end index is the trimmed length. Example: "abcdEFGHIJ" becomes
                	// "EFGHIJ" and then "EFGH...".
                	String operatorName = name.substring(4, name.trim().length());
                	if (operatorName.length() > 4) {                		
                        operatorName = operatorName.substring(0, 4) + "...";
                	}
                    
                    holder.operatorName.setText(operatorName);
                    holder.operatorName.setVisibility(View.VISIBLE);
                    // Left padding is added to the time only when the operator name is shown.
                    holder.dealTime.setPadding(6, 0, 0, 0);
                }
            }
            holder.dealTime.setText(time);
        } catch (Exception e) {
            LogCatLog.d(TAG, "主账号中显示收银员信息处理出错："+e.toString() );
            holder.dealTime.setText(time);
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Positions past the repository's groups, reachable when expandedGroupCount is larger,
        // report no children.
        return groupPosition > repository.getGroupedBills().size() - 1 ? 0 : super
            .getChildrenCount(groupPosition);
    }
   
    /**
     * 交易背景颜色灰色
     * 
     * @param bizTradeStatus
     * @param view
     */
    private void applyBizStatusColor(String bizTradeStatus, View view) {
        // Reads the StatusTag the caller attached, so the tag must be set first. A status outside
        // a kind's list leaves the current text colour unchanged.
        switch(((StatusTag) view.getTag()).kind) {
        case StatusTag.KIND_SUCCESS:
            if(StringUtil.equals(bizTradeStatus, "DEAL")
	    || StringUtil.equals(bizTradeStatus, "WAIT")
            || StringUtil.equals(bizTradeStatus, "INIT")) {
                ((TextView) view).setTextColor(context.getResources().getColor(
                    R.color.bill_status_success));
            }
	    break;
        case StatusTag.KIND_FAILURE:
            if (StringUtil.equals(bizTradeStatus, "FAILURE")
	    || StringUtil.equals(bizTradeStatus, "CLOSE")) {
                ((TextView) view).setTextColor(context.getResources().getColor(
                    com.alipay.m.commonui.R.color.colorLightGray));
            }
            break;
        }
    }

    private void applyStatusTextColor(boolean success, TextView view) {
        if (success) {
            view.setTextColor(context.getResources().getColor(R.color.bill_status_success));
        } else {
            view.setTextColor(context.getResources().getColor(R.color.bill_list_sub_item_text_color));
        }

    }

    public View getGroupItemView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        GroupHeaderHolder holder = null;
        // Header rows are reused whenever a view is passed in, unlike child rows, which also
        // compare the holder's position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.bill_list_group_header, null);
            holder = new GroupHeaderHolder(this);
            holder.view = view;
            holder.rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
            holder.groupSumLayout = (LinearLayout) view.findViewById(R.id.group_sum_layout);
            holder.sumLayout = (LinearLayout) view.findViewById(R.id.sum_layout);
            holder.sumName = (TextView) view.findViewById(R.id.sum_name);
            holder.sumValue = (TextView) view.findViewById(R.id.sum_value);
            holder.ticketLayout = (LinearLayout) view.findViewById(R.id.ticket_layout);
            holder.ticketIcon = (ImageView) view.findViewById(R.id.ticket_icon);
            holder.ticketName = (TextView) view.findViewById(R.id.ticket_name);
            holder.ticketValue = (TextView) view.findViewById(R.id.ticket_value);
            holder.headerContent = (RelativeLayout) view.findViewById(R.id.header_content);
            holder.groupName = (TextView) view.findViewById(R.id.group_name);
            view.setTag(holder);
        } else {
            holder = (GroupHeaderHolder) view.getTag();
        }

        // used to control hide the view whose index more than data list index
        if (groupPosition > repository.getGroupedBills().size() - 1) {
            // Headers past the data are hidden instead of bound; a reused header is made visible
            // again below before binding.
            view.setVisibility(View.GONE);
            return view;
        } else {
            view.setVisibility(View.VISIBLE);
        }
        
        bindGroupHeader(groupPosition, holder);

        // Runs after each header bind but acts only for the last group slot.
        updateLoadMore(groupPosition, isExpanded);

        return view;
    }

    private void bindGroupHeader(int groupPosition, GroupHeaderHolder holder) {
        LogCatLog.d(TAG, "getGroupItemView groupPosition : " + groupPosition);
        // Group 0 carries the summary block and no title bar; REFUND lists hide all of it.
        if (groupPosition == 0) {
            holder.headerContent.setVisibility(View.GONE);
            if (StringUtil.equals(repository.getBillType(), BillType.REFUND.name())) {
                holder.rootLayout.setVisibility(View.GONE);
                holder.groupSumLayout.setVisibility(View.GONE);
                holder.ticketLayout.setVisibility(View.GONE);
                holder.sumLayout.setVisibility(View.GONE);
            } else {
                holder.rootLayout.setVisibility(View.VISIBLE);
                holder.groupSumLayout.setVisibility(View.VISIBLE);
                // The ticket block shows only for a positive ticket count. Its name string is
                // formatted with that count, and its value is the ticket amount.
                if(repository.getGroupTicketCount(groupPosition) <= 0) {
                    holder.ticketLayout.setVisibility(View.GONE);
                } else {
                    holder.ticketLayout.setVisibility(View.VISIBLE);
                    holder.ticketIcon.setImageResource(com.alipay.m.commonui.R.drawable.ic_favorable);
                    holder.ticketValue.setText(repository.getGroupTicketAmount(groupPosition));
                    holder.ticketName.setText(context.getString(R.string.bill_ticket_amount, repository.getGroupTicketCount(groupPosition)));
                }
                holder.sumLayout.setVisibility(View.VISIBLE);
                // The current bill type must be PAY, BANK, DEPOSIT or CASHAGENT here; any other
                // type finds no resource id, and unboxing that null throws.
                holder.sumValue.setText(context.getString(sumFormatResIds.get(repository.getBillType()),
                    repository.getGroupAmount(groupPosition), repository.getGroupCount(groupPosition)));
                holder.sumName.setText(context.getString(sumNameResIds.get(repository.getBillType())));
            }
        } else {
            // Later groups show a title bar with the current-month string and no summary; REFUND
            // lists hide that bar.
            if (StringUtil.equals(repository.getBillType(), BillType.REFUND.name())) {
                holder.headerContent.setVisibility(View.GONE);
            } else {
                holder.headerContent.setVisibility(View.VISIBLE);
                holder.groupSumLayout.setVisibility(View.GONE);
                holder.groupName.setText(context.getResources().getString(R.string.current_month));               
            }
        }
    }

    private void updateLoadMore(int groupPosition, boolean isExpanded) {
        // Only the group at index maxGroupCount - 1 touches the footer; with maxGroupCount 3, only
        // group 2 qualifies. If that group has a next page and is expanded, hideFooterStates runs;
        // every other case there calls showEmptyFooter.
        if (groupPosition == BaseBillDataManager.maxGroupCount - 1) {
            if (repository.hasCurrentGroupNextPage(groupPosition)) {
                if (isExpanded) {
                    hideFooterStates();
                } else {
                    showEmptyFooter();
                }
            } else {
                showEmptyFooter();
            }
        }
    }
    
    public void configureGroupHeader(View header, int groupPosition, int position, int alpha) {
        LogCatLog.d(TAG, "滚动时设置header, groupPosition = " + groupPosition + ",childPosition = " + position);
        // Scrolling past the data leaves the pinned header as it was.
        if (groupPosition > repository.getGroupedBills().size() - 1) {
            return;
        }
        // A fresh holder is built on each call rather than read from the header's tag. It is
        // always bound with group 0's rules, whatever groupPosition is.
        GroupHeaderHolder holder = new GroupHeaderHolder(this);
        holder.view = header;
        holder.rootLayout = (LinearLayout) header.findViewById(R.id.root_layout);
        holder.groupSumLayout = (LinearLayout) header.findViewById(R.id.group_sum_layout);
        holder.sumLayout = (LinearLayout) header.findViewById(R.id.sum_layout);
        holder.sumName = (TextView) header.findViewById(R.id.sum_name);
        holder.sumValue = (TextView) header.findViewById(R.id.sum_value);
        holder.ticketLayout = (LinearLayout) header.findViewById(R.id.ticket_layout);
        holder.ticketIcon = (ImageView) header.findViewById(R.id.ticket_icon);
        holder.ticketName = (TextView) header.findViewById(R.id.ticket_name);
        holder.ticketValue = (TextView) header.findViewById(R.id.ticket_value);
        holder.headerContent = (RelativeLayout) header.findViewById(R.id.header_content);
        holder.groupName = (TextView) header.findViewById(R.id.group_name);
        bindGroupHeader(0, holder);
    }
    
    public MicroApplicationContext getMicroApplicationContext() {
        return appContext;
    }
    
    /**
     * 计算所有组可见行数
     * @return 可见行数
     *       
     */
    public int getRowCount() {
        // Counts one row per group header plus the children of each expanded group. Example: three
        // groups with only group 1 expanded, holding four children, give 3 + 4 = 7.
        int num = 0;
        for(int i = 0; i < getGroupCount(); i++) {
            if(listView.isGroupExpanded(i)) {
                num += getChildrenCount(i);
            }
            ++num;
        }
        return num;
    }
    
    /**
     * 计算指定组可见行数
     * @param groupPosition 组位置
     * @return 可见行数
     */
    public int getGroupRowCount(int groupPosition) {
        int num = 0;
        // Unlike getRowCount, an expanded group counts only its children, not its header, while a
        // collapsed group counts as one row. A group expanded with four children gives 4.
        if(listView.isGroupExpanded(groupPosition)) {
            num += getChildrenCount(groupPosition);
        } else {
            ++num;
        }
        return num;
    }

    @Override
    public boolean hasMoreData() {
        return repository.isRefreshable();
    }

    public boolean hasNextInGroup(int groupPosition) {
        return repository.hasNextInGroup(groupPosition);
    }
    
    public int getHeaderState(int groupPosition, int childPosition) {
        // Depends only on the repository, not on the positions passed: 1 when there is at least
        // one bill and the type is not REFUND, otherwise 0.
        if (repository.getTotalBillCount() > 0
            && !StringUtil.equals(repository.getBillType(), BillType.REFUND.name())) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * @return the repository
     */
    public GroupedBillDataManager getRepository() {
        return repository;
    }
    
    /**
     * @param groupKey the groupKey to set
     */
    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    /**
     * @return the groupKey
     */
    public String getGroupKey() {
        return groupKey;
    }
    
    public DetailCallback getDetailListener() {
        return detailListener;
    }
    
    /**
     * @param detailListener the detailListener to set
     */
    public void setDetailListener(DetailCallback detailListener) {
        this.detailListener = detailListener;
    }

}

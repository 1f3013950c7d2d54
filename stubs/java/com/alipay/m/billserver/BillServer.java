// Stand-in for the merchant bill server behind the module's rpc/service interfaces, which cannot be
// had here. It answers each operation (by its @OperationType name) from data, never canned.
// The data is a JSON file named by the system property "bill.data" (default
// stubs/data/bills.json, relative to the working directory). The file is read on every call, so a
// test may point the property at another file at any time. An unreadable or unparsable file makes
// every call throw RpcException code 2 (network error).
//
// Data file:
//   "billTypes":   [{"type": "PAY", "name": "收钱记录"}, ...]   the merchant's bill types, in order
//   "trades":      [{...}]  one object per trade: "type" (PAY, REFUND, BANK, DEPOSIT, CASHAGENT)
//                  plus the BillItemVO field names (tradeNo, bizTradeStatus, statusDesc, buyerName,
//                  buyerLogonId, buyerAccountNo, totalAmount, realAmount, tickets, ...)
//   "withdrawals": [{...}]  one object per CASH withdrawal, with the WithdrawSingleQueryResp field
//                  names (instructionId, instId, instName, cardNo, amount, statusCode, ...)
// Dates (createDate, gmtPay, refundDate) are relative to now: {"daysAgo": 2, "minutesAgo": 30}
// means 2 calendar days back, then 30 minutes earlier, but never before the start of that day (so
// a daysAgo 0 date always falls today). Each date also gets its "...Desc" text unless the data
// gives one. Amounts are strings like "12.50".
package com.alipay.m.billserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.rpc.RpcException;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class BillServer {
    public static final String DATA_PROPERTY = "bill.data";
    public static final String DEFAULT_DATA = "stubs/data/bills.json";

    private static final String[] DATE_KEYS = { "createDate", "gmtPay", "refundDate" };

    /** Answers one operation; params are the method's arguments as JSON. */
    public JSONObject call(String operationType, JSONArray params) {
        JSONObject data = readData();
        Date now = new Date();
        List<JSONObject> trades = records(data.getJSONArray("trades"), now);
        if ("alipay.mapp.queryBillType".equals(operationType)) {
            return queryBillType(data.getJSONArray("billTypes"));
        } else if ("alipay.mapp.queryTradeList".equals(operationType)) {
            return queryTradeList(params.getJSONObject(0), trades);
        } else if ("alipay.mapp.querySingleTrade".equals(operationType)) {
            return querySingleTrade(params.getString(0), trades);
        } else if ("alipay.mapp.queryTradeSum".equals(operationType)) {
            return queryTradeSum(trades);
        } else if ("alipay.mapp.queryMultiTrade".equals(operationType)) {
            return queryMultiTrade(params.getJSONObject(0), trades);
        }
        List<JSONObject> withdrawals = records(data.getJSONArray("withdrawals"), now);
        if ("alipay.mapp.queryMultiWithdraw".equals(operationType)) {
            return queryMultiWithdraw(params.getJSONObject(0), withdrawals);
        } else if ("alipay.mapp.querySingleWithdraw".equals(operationType)) {
            return querySingleWithdraw(params.getJSONObject(0), withdrawals);
        }
        return failure("unsupported");
    }

    private JSONObject readData() {
        String path = System.getProperty(DATA_PROPERTY, DEFAULT_DATA);
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
        } catch (IOException e) {
            throw new RpcException(RpcException.NETWORK_ERROR, "cannot read bill data: " + path);
        }
        JSONObject data;
        try {
            data = JSON.parseObject(text);
        } catch (RuntimeException e) {
            throw new RpcException(RpcException.NETWORK_ERROR, "cannot parse bill data: " + path);
        }
        if (data == null) {
            throw new RpcException(RpcException.NETWORK_ERROR, "empty bill data: " + path);
        }
        return data;
    }

    private JSONObject queryBillType(JSONArray billTypes) {
        if (billTypes == null || billTypes.isEmpty()) {
            return failure("没有可查询的账单类型");
        }
        List<String> types = new ArrayList<String>();
        JSONObject names = new JSONObject();
        for (int i = 0; i < billTypes.size(); i++) {
            JSONObject billType = billTypes.getJSONObject(i);
            types.add(billType.getString("type"));
            names.put(billType.getString("type"), billType.getString("name"));
        }
        JSONObject answer = success();
        answer.put("billTypeList", types);
        answer.put("billTypeDescMap", names);
        return answer;
    }

    /**
     * One BillListVO per criteria, in the criteria's order: the trades of queryType in
     * [startDate, endDate) (a REFUND by its refundDate), of the payerAccounts (buyerLogonId or
     * buyerAccountNo) when given, newest first, one page of them, and their sum when withSum.
     */
    private JSONObject queryTradeList(JSONObject request, List<JSONObject> trades) {
        JSONArray lists = new JSONArray();
        JSONArray criteriaList = request.getJSONArray("criterialList");
        for (int i = 0; criteriaList != null && i < criteriaList.size(); i++) {
            JSONObject criteria = criteriaList.getJSONObject(i);
            String type = criteria.getString("queryType");
            JSONArray payers = criteria.getJSONArray("payerAccounts");
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject trade : trades) {
                if ((type == null || type.equals(trade.getString("type")))
                    && inWindow(billTime(trade), criteria.getLong("startDate"), criteria.getLong("endDate"))
                    && (payers == null || payers.contains(trade.getString("buyerLogonId"))
                        || payers.contains(trade.getString("buyerAccountNo")))) {
                    found.add(trade);
                }
            }
            sortNewestFirst(found);
            JSONObject cond = criteria.getJSONObject("paginatorCond");
            int page = cond == null ? 1 : Math.max(1, cond.getIntValue("currentPage"));
            int rows = cond == null || cond.getIntValue("rows") <= 0 ? 20 : cond.getIntValue("rows");
            JSONObject paginator = new JSONObject();
            paginator.put("currentPage", page);
            paginator.put("rows", rows);
            paginator.put("totalRows", found.size());
            paginator.put("totalPages", totalPages(found.size(), rows));
            JSONObject list = new JSONObject();
            list.put("paginator", paginator);
            list.put("billListVo", page(found, page, rows));
            if (criteria.getBooleanValue("withSum")) {
                list.put("sumVo", sum(found));
            }
            lists.add(list);
        }
        JSONObject answer = success();
        answer.put("billListVOList", lists);
        return answer;
    }

    private JSONObject querySingleTrade(String tradeNo, List<JSONObject> trades) {
        for (JSONObject trade : trades) {
            if (tradeNo != null && tradeNo.equals(trade.getString("tradeNo"))) {
                JSONObject answer = success();
                answer.put("billItem", trade);
                return answer;
            }
        }
        return failure("账单不存在");
    }

    /** Totals of the collection (PAY) trades; their refunds count through tradeRefundAmount. */
    private JSONObject queryTradeSum(List<JSONObject> trades) {
        List<JSONObject> payTrades = new ArrayList<JSONObject>();
        for (JSONObject trade : trades) {
            if ("PAY".equals(trade.getString("type"))) {
                payTrades.add(trade);
            }
        }
        JSONObject answer = sum(payTrades);
        answer.put("status", 1);
        answer.put("ticketExist", answer.getIntValue("totalTicketCount") > 0);
        return answer;
    }

    /** All trades, newest first, paged, as TradeQueryResp (whose dates are texts). */
    private JSONObject queryMultiTrade(JSONObject request, List<JSONObject> trades) {
        sortNewestFirst(trades);
        int page = Math.max(1, request.getIntValue("currentPage"));
        int rows = request.getIntValue("rows") <= 0 ? 20 : request.getIntValue("rows");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject trade : page(trades, page, rows)) {
            JSONObject resp = (JSONObject) trade.clone();
            resp.put("createDate", trade.getString("createDateDesc"));
            resp.put("payDate", trade.getString("gmtPayDesc"));
            found.add(resp);
        }
        JSONObject answer = success();
        answer.put("currentPage", page);
        answer.put("totalPages", totalPages(trades.size(), rows));
        answer.put("tradeQueryRespList", found);
        return answer;
    }

    private JSONObject queryMultiWithdraw(JSONObject request, List<JSONObject> withdrawals) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject withdrawal : withdrawals) {
            long created = withdrawal.getLongValue("createDate");
            if (inWindow(created, request.getLong("startDate"), request.getLong("endDate"))) {
                found.add(withdrawal);
            }
        }
        sortNewestFirst(found);
        int page = Math.max(1, request.getIntValue("currentPage"));
        int rows = request.getIntValue("rows") <= 0 ? 20 : request.getIntValue("rows");
        JSONObject answer = success();
        answer.put("currentPage", page);
        answer.put("totalPages", totalPages(found.size(), rows));
        answer.put("withdrawRecords", page(found, page, rows));
        return answer;
    }

    private JSONObject querySingleWithdraw(JSONObject request, List<JSONObject> withdrawals) {
        String instructionId = request.getString("instructionId");
        for (JSONObject withdrawal : withdrawals) {
            if (instructionId != null && instructionId.equals(withdrawal.getString("instructionId"))) {
                withdrawal.put("status", 1);
                return withdrawal;
            }
        }
        return failure("提现记录不存在");
    }

    /** Count and totalAmount of all, of SUCCESS and of refunded trades, and their tickets. */
    private JSONObject sum(List<JSONObject> trades) {
        int successCount = 0;
        int refundCount = 0;
        int ticketCount = 0;
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal success = BigDecimal.ZERO;
        BigDecimal refund = BigDecimal.ZERO;
        BigDecimal tickets = BigDecimal.ZERO;
        for (JSONObject trade : trades) {
            BigDecimal amount = amount(trade.getString("totalAmount"));
            total = total.add(amount);
            if ("SUCCESS".equals(trade.getString("bizTradeStatus"))) {
                successCount++;
                success = success.add(amount);
            }
            BigDecimal refunded = amount(trade.getString("tradeRefundAmount")).abs();
            if (refunded.signum() != 0) {
                refundCount++;
                refund = refund.add(refunded);
            }
            JSONArray ticketList = trade.getJSONArray("tickets");
            for (int i = 0; ticketList != null && i < ticketList.size(); i++) {
                ticketCount++;
                tickets = tickets.add(amount(ticketList.getJSONObject(i).getString("ticketAmount")));
            }
        }
        JSONObject sum = new JSONObject();
        sum.put("totalCount", trades.size());
        sum.put("totalAmount", format(total));
        sum.put("successCount", successCount);
        sum.put("successAmount", format(success));
        sum.put("refundCount", refundCount);
        sum.put("refundAmount", format(refund));
        sum.put("totalTicketCount", ticketCount);
        sum.put("totalTicketAmount", format(tickets));
        return sum;
    }

    /** The data's records (read afresh on each call) with relative dates made epoch ms. */
    private List<JSONObject> records(JSONArray array, Date now) {
        List<JSONObject> records = new ArrayList<JSONObject>();
        SimpleDateFormat descFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; array != null && i < array.size(); i++) {
            JSONObject record = array.getJSONObject(i);
            for (String key : DATE_KEYS) {
                JSONObject relative = record.getJSONObject(key);
                if (relative != null) {
                    Date date = relativeDate(relative, now);
                    record.put(key, date.getTime());
                    if (!record.containsKey(key + "Desc")) {
                        record.put(key + "Desc", descFormat.format(date));
                    }
                }
            }
            records.add(record);
        }
        return records;
    }

    private static Date relativeDate(JSONObject relative, Date now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.DAY_OF_MONTH, -relative.getIntValue("daysAgo"));
        Calendar dayBegin = (Calendar) calendar.clone();
        dayBegin.set(Calendar.HOUR_OF_DAY, 0);
        dayBegin.set(Calendar.MINUTE, 0);
        dayBegin.set(Calendar.SECOND, 0);
        dayBegin.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, -relative.getIntValue("minutesAgo"));
        return calendar.before(dayBegin) ? dayBegin.getTime() : calendar.getTime();
    }

    /** The date a trade is listed under: its refund date in a REFUND list, else its creation. */
    private static long billTime(JSONObject trade) {
        if ("REFUND".equals(trade.getString("type")) && trade.containsKey("refundDate")) {
            return trade.getLongValue("refundDate");
        }
        return trade.getLongValue("createDate");
    }

    /** start inclusive, end exclusive; a missing bound does not limit. */
    private static boolean inWindow(long time, Long start, Long end) {
        return (start == null || time >= start) && (end == null || time < end);
    }

    private static void sortNewestFirst(List<JSONObject> records) {
        Collections.sort(records, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(billTime(b), billTime(a));
            }
        });
    }

    private static List<JSONObject> page(List<JSONObject> records, int page, int rows) {
        int from = Math.min(records.size(), (page - 1) * rows);
        return new ArrayList<JSONObject>(records.subList(from, Math.min(records.size(), from + rows)));
    }

    private static long totalPages(int count, int rows) {
        return (count + rows - 1) / rows;
    }

    private static BigDecimal amount(String text) {
        return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }

    private static String format(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static JSONObject success() {
        JSONObject answer = new JSONObject();
        answer.put("status", 1);
        return answer;
    }

    private static JSONObject failure(String resultDesc) {
        JSONObject answer = new JSONObject();
        answer.put("status", 0);
        answer.put("resultDesc", resultDesc);
        return answer;
    }
}

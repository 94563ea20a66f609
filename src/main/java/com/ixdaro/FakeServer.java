/*
 * Builds the parameter map for a payment order on the client and attaches a signature to it.
 * getPayParams fills the outgoing map, then passes its own arguments to getSign, which fills a
 * second map under longer key names. createSign sorts that map, joins its non-blank entries as
 * key=value pairs followed by a secret suffix, and hashes the result with SHA1Util. The order
 * timestamp is read once, so the value sent and the value signed agree.
 */
package com.ixdaro;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class FakeServer {

	public static HashMap<String, String> getPayParams(String cpUid, String roleId, String productName, String productCode,
													   int productCount, int payAmount, int payType, String voucherId, String cpExtra) {
		HashMap<String, String> params = new HashMap<>();
		long orderTimeStamp = System.currentTimeMillis();

		params.put("cpUid", cpUid);
		params.put("", roleId);
		params.put("pName", productName);
		params.put("pCode", productCode);
		params.put("pCount", String.valueOf(productCount));
		params.put("amount", String.valueOf(payAmount));
		params.put("type", String.valueOf(payType));
		params.put("", "");
		params.put("", cpExtra);

		params.put("", String.valueOf(orderTimeStamp));
		// TextUtils.isEmpty is true for both null and zero length, so these entries are added only
		// when the caller supplied text.
		if (!TextUtils.isEmpty(voucherId)) {
			params.put("", voucherId);
		}

		if (!TextUtils.isEmpty(productName)) {
			params.put("", productName);
		}
		params.put("", getSign(cpUid, roleId, productName, productCode, productCount, payAmount, payType,
				voucherId, productName, orderTimeStamp, cpExtra));

		return params;
	}

	private static String getSign(String cpUid, String roleId, String productName, String productCode,
								  int productCount, int payAmount, int payType, String voucherId, String cpExtra,
								  long orderTimeStamp, String cpOrderId) {
		// The key names here differ from the ones in getPayParams, and only this map feeds the
		// hash.
		HashMap<String, String> params = new HashMap<>();

		params.put("cpUid", cpUid);
		params.put("", roleId);
		params.put("productName", productName);
		params.put("productCode", productCode);
		params.put("productCount", String.valueOf(productCount));
		params.put("payAmount", String.valueOf(payAmount));
		params.put("payType", String.valueOf(payType));
		params.put("appKey", "");
		params.put("", cpOrderId);
		params.put("timestamp", String.valueOf(orderTimeStamp));
		params.put("voucherId", voucherId);
		params.put("cpExtra", cpExtra);

		return createSign(params);
	}

	private static String createSign(Map<String, String> params) {
		//将参数按照参数名ASCII码从小到大排序
		SortedMap<String, String> sortedParams = new TreeMap<>(params);
		//将URL键值对的格式拼接成字符串
		StringBuilder sb = new StringBuilder();
		// TreeMap orders keys by String natural order, which is ASCII order for ASCII names,
		// giving for example appKey, cpExtra, cpUid, payAmount.
		for (Map.Entry<String, String> param : sortedParams.entrySet()) {

			String key = param.getKey();
			String value = param.getValue();

			// Entries named sign and null or blank values are skipped, and kept values are
			// trimmed, so {a="1", b=" 2 ", c=" "} contributes "a=1&b=2&".
			if (!"sign".equals(key) && value != null && !(value.trim().length() == 0)) {
				sb.append(key)
						.append("=")
						.append(value.trim())
						.append("&");
			}
		}

		//拼接 secret
		sb.append("secret=")
				.append("");
		// The first eight characters of the SHA1Util result are dropped and the rest is
		// upper-cased.
		return SHA1Util.get(sb.toString()).substring(8).toUpperCase();
	}
}

/*
 * Checks that FakeServer.getPayParams puts the user, product name, code, count, amount and type
 * into its map as strings. It also checks that the map carries a signature of 32 uppercase hex
 * characters.
 */
package com.ixdaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class FakeServerTest {

    @Test
    public void payParamsCarryInputAndSign() {
        HashMap<String, String> params = FakeServer.getPayParams("u1", "r1", "Gems", "gem_60", 2, 600, 1, null, "x");
        assertEquals("u1", params.get("cpUid"));
        assertEquals("Gems", params.get("pName"));
        assertEquals("gem_60", params.get("pCode"));
        assertEquals("2", params.get("pCount"));
        assertEquals("600", params.get("amount"));
        assertEquals("1", params.get("type"));
        String sign = params.get("");
        assertTrue(sign, sign.matches("[0-9A-F]{32}"));

        // The input is the same apart from amount 1200 instead of 600, so a different signature
        // shows that the amount is part of what is signed.
        HashMap<String, String> other = FakeServer.getPayParams("u1", "r1", "Gems", "gem_60", 2, 1200, 1, null, "x");
        assertNotEquals(sign, other.get(""));
    }
}

/*
 * Uses JUnit to check the generated R constants: the AdsAttrs styleable array must hold each attr
 * id at its index constant, and, by reflection over five resource classes, every id must have top
 * byte 0x7f, one type byte per class that no other class shares, and no repeats.
 */
package com.pelnolor.redvelvet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void adsAttrsStyleableMapsToAttrs() {
        assertEquals(R.attr.adSize, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSize]);
        assertEquals(R.attr.adSizes, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSizes]);
        assertEquals(R.attr.adUnitId, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adUnitId]);
    }

    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> c : new Class<?>[] {R.style.class, R.drawable.class, R.string.class, R.integer.class, R.attr.class}) {
            // Takes the type byte (bits 16–23) from the first public field, e.g. 0x7f040003 gives
            // 0x04; a class with no fields would throw here.
            int type = (c.getFields()[0].getInt(null) >> 16) & 0xff;
            assertTrue(c.getName(), types.add(type));
            for (Field f : c.getFields()) {
                int id = f.getInt(null);
                // Unsigned shift leaves just the top byte.
                assertEquals(f.getName(), 0x7f, id >>> 24);
                assertEquals(f.getName(), type, (id >> 16) & 0xff);
                assertTrue(f.getName(), ids.add(id));
            }
        }
    }
}

/*
 * Checks ObjectPool's capacity, its refusal of duplicates and its last-in, first-out order.
 */
package pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectPoolTest {
    @Test
    public void poolHandsBackTheLastReleasedAndRefusesDuplicatesAndOverflow() {
        // The capacity is 2.
        ObjectPool pool = new ObjectPool(2);
        Object first = new Object();
        Object second = new Object();
        pool.release(first);
        // Releasing an object already in the pool throws instead of adding it twice.
        assertThrows(IllegalStateException.class, () -> pool.releaseIfAbsent(first));
        assertTrue(pool.releaseIfAbsent(second));
        // The pool is full, so a third object is refused with false.
        assertFalse(pool.releaseIfAbsent(new Object()));

        // Objects come back newest first, and null is returned once the pool is empty.
        assertEquals(second, pool.acquire());
        assertEquals(first, pool.acquire());
        assertNull(pool.acquire());
    }
}

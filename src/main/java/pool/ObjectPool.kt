/*
 * Keeps a fixed-capacity last-in, first-out stack of reusable objects in an array. Release pushes
 * onto the top, and acquire pops the most recently released object. Only the slots below size hold
 * objects.
 */
package pool

/**
 * 对象池：只管理对象缓存，不做生命周期管理。
 */
class ObjectPool(maxSize: Int) {

    constructor() : this(256)

    val items: Array<Any?>
    var size: Int = 0

    init {
        if (maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        items = arrayOfNulls(maxSize)
    }

    fun acquire(): Any? {
        return if (size > 0) {
            val index = size - 1
            val instance = items[index] as Any
            // Nulling the freed slot keeps the pool from holding a reference to an object it has
            // handed out.
            items[index] = null
            size--
            instance
        } else null
    }

    fun release(instance: Any) {
        // When the pool is full, the instance is silently dropped.
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }
    
    /**
     * Adds the instance if there is room; throws if it is already in the pool.
     */
    fun releaseIfAbsent(instance: Any): Boolean {
        // The identity scan is linear, so its cost grows with size.
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw java.lang.IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }
}

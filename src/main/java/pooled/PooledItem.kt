package pooled

/**
 * What pool.ObjectPool holds: any non-null object.
 */
typealias PooledItem = Any

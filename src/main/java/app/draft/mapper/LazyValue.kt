/*
 * Same shape as DeferredValue: a zero-argument function returning T.
 */
package app.draft.mapper

interface LazyValue <T> : () -> T

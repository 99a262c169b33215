/*
 * Maps a map entry to its value, cast to KotlinType and unwrapped; any other value type throws
 * ClassCastException.
 */
package app.draft.mapper;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public class WrapperValueFunction implements Function1 {
    @Override
    public Object invoke(Object input) {
        Map.Entry entry = (Map.Entry)input;
        return ((KotlinType) entry.getValue()).unwrap();
    }
}

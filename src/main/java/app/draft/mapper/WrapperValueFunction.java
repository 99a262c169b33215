package app.draft.mapper;

import ef.Function1;

public class WrapperValueFunction implements Function1 {
    @Override
    public Object invoke(Object input) {
        Wrapper.Entry entry = (Wrapper.Entry)input;
        return entry.value.unwrap();
    }
}

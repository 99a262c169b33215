/*
 * Protocol-buffer message whose only field is a repeated list of Item written as field 1. The
 * parsing constructor collects items and keeps every other field as unknown bytes. Serialization
 * writes each item and then the unknown fields, and caches the computed size. The builder shares
 * item lists with messages until it has to append, then copies them into its own ArrayList.
 */
package app.message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import access.AccessMarker;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ItemList extends tg.g_2 implements tg.o_2 {
    public static final ItemList defaultInstance;
    /**
     * Parses by calling the parsing constructor with a null marker.
     */
    public static tg.p_2<ItemList> parser = new tg.b_2() {
        @Override
        public Object a(tg.d_2 input, tg.e_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ItemList(input, extensionRegistry, null);
        }
    };
    /**
     * -1 means not yet computed; d() stores the result here.
     */
    public int memoizedSerializedSize;
    public final tg.c_2 unknownFields;
    public byte memoizedIsInitialized;
    public List<Item> items;

    // The marker parameter is always null; it only tells the constructors apart.
    public ItemList(tg.d_2 input, tg.e_2 extensionRegistry, AccessMarker marker)
            throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        // A message with no field-1 entries keeps this immutable empty list.
        items = Collections.emptyList();
        // Bit 1 means items has been replaced by a mutable ArrayList owned by this constructor.
        int mutable_bitField0_ = 0;
        tg.c_2.b_2 unknownFields = tg.c_2.p();
        CodedOutputStream output = CodedOutputStream.k(unknownFields, 1);
        boolean done = false;
        try {
            while (!done) {
                int tag = input.o();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Fields other than the item list are kept as unknown fields.
                        if (!input.r(tag, output)) {
                            done = true;
                        }
                        break;
                    // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). Each
                    // occurrence appends one Item.
                    case 10:
                        if ((mutable_bitField0_ & 1) != 1) {
                            this.items = new ArrayList<Item>();
                            mutable_bitField0_ |= 1;
                        }

                        this.items.add(input.h(Item.parser, extensionRegistry));
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partially parsed message travels with the exception, so parseAndMerge can still
            // merge what was read.
            e.a = this;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
            invalidProtocolBufferException.a = this;
            throw invalidProtocolBufferException;
        } finally {
            // Runs even when parsing fails, so a partial message never exposes a mutable list.
            if ((mutable_bitField0_ & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            try {
                output.j();
            } catch (IOException ignored) {

            } finally {
                // Assigned in a finally block so the final field is always set, even when flushing
                // throws.
                this.unknownFields = unknownFields.c();
            }

        }
    }

    public ItemList() {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = tg.c_2.a;
    }

    public ItemList(tg.g_2.b_2 builder, AccessMarker marker) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.a;
    }

    public static ItemListBuilder newBuilder(ItemList prototype) {
        return new ItemListBuilder().mergeFrom(prototype);
    }

    static {
        defaultInstance = new ItemList();
        // The no-argument constructor leaves items null, so the default instance needs an empty
        // list here.
        defaultInstance.items = Collections.emptyList();
    }

    @Override
    public tg.n_2.a_2 b() {
        return newBuilder(this);
    }

    @Override
    public void c(CodedOutputStream output)
            throws IOException {
        // Called first so the cached size is filled before any bytes are written.
        d();
        for (int i = 0; i < items.size(); i++) {
            output.r(1, items.get(i));
        }
        output.u(unknownFields);
    }

    @Override
    public int d() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.e(1, items.get(i));
        }
        // The size is memoized with no invalidation, so items must not change after the first
        // call.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public tg.n_2.a_2 e() {
        return new ItemListBuilder();
    }

    @Override
    public final boolean g() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Nothing here can make the message incomplete, so the first check caches 1 and returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    public ItemListBuilder copyToBuilder() {
        return newBuilder(this);
    }

    public static final class ItemListBuilder extends tg.g_2.b_2
            implements tg.o_2 {
        /**
         * Bit 1 means items is a private ArrayList that this builder may mutate. When clear, the
         * list may be shared with a message.
         */
        public int bitField0;
        public List<Item> items = Collections.emptyList();

        @Override
        public Object clone() {
            return new ItemListBuilder().mergeFrom(buildPartial());
        }

        @Override
        public tg.n_2 f() {
            ItemList result = buildPartial();
            if (!result.g()) {
                throw new UninitializedMessageException();
            }
            return result;
        }

        @Override
        public tg.a_2.a_3 h_4(
                tg.d_2 input,
                tg.e_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseAndMerge(input, extensionRegistry);
        }

        @Override
        public tg.n_2.a_2
        h1(tg.d_2 input, tg.e_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseAndMerge(input, extensionRegistry);
        }

        @Override
        public tg.g_2.b_2 j_5() {
            return new ItemListBuilder().mergeFrom(buildPartial());
        }

        @Override
        public tg.g_2.b_2 k(tg.g_2 other) {
            return mergeFrom((ItemList) other);
        }

        public ItemList buildPartial() {
            ItemList result = new ItemList(this, null);
            if ((bitField0 & 0x00000001) == 0x00000001) {
                // Freezes the list and clears the bit, so a later merge copies it instead of
                // mutating the built message's list.
                items = Collections.unmodifiableList(items);
                bitField0 = (bitField0 & ~0x00000001);
            }
            result.items = items;
            return result;
        }

        public ItemListBuilder mergeFrom(ItemList other) {
            // Merging the default instance has no effect. Its unknown fields are skipped too.
            if (other == ItemList.defaultInstance) return this;

            if (!other.items.isEmpty()) {
                // When the builder is empty, the other message's list is adopted without copying
                // and marked as shared. For example, merging [b, c] into an empty builder shares
                // [b, c].
                if (items.isEmpty()) {
                    items = other.items;
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    // A shared list is copied before appending. For example, shared [a] plus [b,
                    // c] becomes a new ArrayList [a, b, c] with bit 1 set.
                    if ((bitField0 & 0x00000001) != 0x00000001) {
                        items = new ArrayList<Item>(items);
                        bitField0 |= 0x00000001;
                    }
                    items.addAll(other.items);
                }
            }
            a = a.g(other.unknownFields);
            return this;
        }

        public ItemListBuilder parseAndMerge(
                tg.d_2 input,
                tg.e_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            ItemList parsedMessage = null;
            try {
                parsedMessage = (ItemList) ItemList.parser.a(
                        input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ItemList) e.a;
                throw e;
            } finally {
                // Whatever was parsed is merged before any exception propagates, so fields read
                // before an error are kept.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

    }
}

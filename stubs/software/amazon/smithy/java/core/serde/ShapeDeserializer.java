// Stand-in for smithy-java core, which no registry here serves.
package software.amazon.smithy.java.core.serde;

import software.amazon.smithy.java.core.schema.Schema;

/** A reader of one encoding; the library's callers hand one in. */
public interface ShapeDeserializer {
    /** Hands each member present in the input, with this reader, to the consumer. */
    <T> void readStruct(Schema schema, T state, StructMemberConsumer<T> consumer);

    String readString(Schema schema);

    interface StructMemberConsumer<T> {
        void accept(T state, Schema member, ShapeDeserializer deserializer);
    }
}

// Stand-in for smithy-java core, which no registry here serves.
package software.amazon.smithy.java.core.schema;

import software.amazon.smithy.java.core.serde.ShapeDeserializer;

public interface ShapeBuilder<T> {
    T build();

    Schema schema();

    ShapeBuilder<T> errorCorrection();

    ShapeBuilder<T> deserialize(ShapeDeserializer decoder);

    ShapeBuilder<T> deserializeMember(ShapeDeserializer decoder, Schema schema);

    /** Builders hand over members they do not define; none is accepted here. */
    default void setMemberValue(Schema member, Object value) {
        throw new IllegalArgumentException("Attempted to set non-existent member: " + member.id());
    }
}

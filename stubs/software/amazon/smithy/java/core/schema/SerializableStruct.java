// Stand-in for smithy-java core, which no registry here serves.
package software.amazon.smithy.java.core.schema;

import software.amazon.smithy.java.core.serde.ShapeSerializer;

public interface SerializableStruct {
    Schema schema();

    void serializeMembers(ShapeSerializer serializer);

    <T> T getMemberValue(Schema member);
}

// Stand-in for smithy-java core, which no registry here serves.
package software.amazon.smithy.java.core.serde;

import java.util.StringJoiner;
import software.amazon.smithy.java.core.schema.Schema;
import software.amazon.smithy.java.core.schema.SerializableStruct;

/** Renders a structure as its shape's name and its members as name=value. */
public final class ToStringSerializer implements ShapeSerializer {
    private final StringJoiner out;

    private ToStringSerializer(Schema schema) {
        this.out = new StringJoiner(", ", schema.id().getName() + "[", "]");
    }

    public static String serialize(SerializableStruct struct) {
        ToStringSerializer serializer = new ToStringSerializer(struct.schema());
        struct.serializeMembers(serializer);
        return serializer.out.toString();
    }

    @Override
    public void writeString(Schema schema, String value) {
        out.add(schema.memberName() + "=" + value);
    }
}

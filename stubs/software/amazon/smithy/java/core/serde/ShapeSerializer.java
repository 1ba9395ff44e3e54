// Stand-in for smithy-java core, which no registry here serves.
package software.amazon.smithy.java.core.serde;

import software.amazon.smithy.java.core.schema.Schema;

public interface ShapeSerializer {
    void writeString(Schema schema, String value);
}

/*
 * Tests DeleteDefaultConfigInput's builder, equality, serialization and member access by schema.
 * Every test starts from INPUT, which sets all three members. OTHER is a second structure whose
 * members are real schemas that DeleteDefaultConfigInput must refuse. Reads go through the
 * example's ArgumentReader, so the command-line path is tested too. Failure cases use
 * assertRefused, which checks only that the message contains a fragment.
 */
package io.dortarix.superposition.model;

import static io.dortarix.superposition.model.DeleteDefaultConfigInput.$SCHEMA;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dortarix.superposition.model.DeleteDefaultConfigExample.ArgumentReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import software.amazon.smithy.java.core.schema.PreludeSchemas;
import software.amazon.smithy.java.core.schema.Schema;
import software.amazon.smithy.java.core.serde.ShapeDeserializer;
import software.amazon.smithy.model.shapes.ShapeId;

class DeleteDefaultConfigInputTest {
    // Another shape: "a" shares index 0 with workspace_id, "input" (index 3) targets DeleteDefaultConfigInput.
    private static final Schema OTHER = Schema.structureBuilder(ShapeId.from("io.superposition#Other"))
            .putMember("a", PreludeSchemas.STRING)
            .putMember("b", PreludeSchemas.STRING)
            .putMember("c", PreludeSchemas.STRING)
            .putMember("input", $SCHEMA)
            .build();
    private static final DeleteDefaultConfigInput INPUT =
            DeleteDefaultConfigInput.builder().workspaceId("dev").orgId("localorg").key("timeout").build();

    private static void assertRefused(String message, Executable call) {
        // assertThrows accepts any RuntimeException subclass, so these tests pin the message text
        // but not the exception type.
        String actual = assertThrows(RuntimeException.class, call).getMessage();
        // Passing actual as the failure message shows the full text when the fragment is absent.
        assertTrue(actual.contains(message), actual);
    }

    @Test
    void buildsAndCopies() {
        assertEquals(List.of("dev", "localorg", "timeout"), List.of(INPUT.workspaceId(), INPUT.orgId(), INPUT.key()));
        // A round trip through toBuilder must give a value that is equal and has an equal
        // hashCode.
        DeleteDefaultConfigInput copy = INPUT.toBuilder().build();
        assertEquals(INPUT, copy);
        assertEquals(INPUT.hashCode(), copy.hashCode());
    }

    @Test
    void buildRefusesMissingAndNullMembers() {
        // Only workspace_id is set, so the message must name both missing required members, in the
        // order shown.
        assertRefused("[org_id, key]", () -> DeleteDefaultConfigInput.builder().workspaceId("dev").build());
        // The null is refused by the setter itself, before build is reached.
        assertRefused("orgId cannot be null", () -> DeleteDefaultConfigInput.builder().orgId(null));
    }

    @Test
    void writesEachMemberUnderItsOwnSchema() {
        Map<Schema, String> written = new HashMap<>();
        // written::put serves as the ShapeSerializer, keying each value by the member schema it
        // was written under. A value written under the wrong member would show up as a mismatch.
        INPUT.serializeMembers(written::put);
        assertEquals(Map.of($SCHEMA.member("workspace_id"), "dev", $SCHEMA.member("org_id"), "localorg",
                $SCHEMA.member("key"), "timeout"), written);
        assertEquals("DeleteDefaultConfigInput[workspace_id=dev, org_id=localorg, key=timeout]", INPUT.toString());
    }

    @Test
    void readsFromCallersReader() {
        ArgumentReader reader = new ArgumentReader("workspace_id=dev", "org_id=localorg", "key=timeout");
        assertEquals(INPUT, DeleteDefaultConfigInput.builder().deserialize(reader).build());
        // OTHER's "input" member targets $SCHEMA, so reading through it must give the same value
        // as a top-level read.
        assertEquals(INPUT, DeleteDefaultConfigInput.builder().deserializeMember(reader, OTHER.member("input")).build());
    }

    @Test
    void readRefusesMembersOfOtherShapes() {
        ArgumentReader reader = new ArgumentReader("key=timeout");
        // Member "a" targets a string shape, not $SCHEMA, so deserializeMember refuses it before
        // reading anything.
        assertRefused("does not target", () -> DeleteDefaultConfigInput.builder().deserializeMember(reader, OTHER.member("a")));
        // This reader ignores the schema it is asked for and always offers OTHER's "input" member.
        // The builder must reject a member that is not its own.
        ShapeDeserializer foreign = new ArgumentReader() {
            @Override
            public <T> void readStruct(Schema schema, T state, StructMemberConsumer<T> consumer) {
                consumer.accept(state, OTHER.member("input"), this);
            }
        };
        assertRefused("Unexpected member: input", () -> DeleteDefaultConfigInput.builder().deserialize(foreign));
    }

    @Test
    void getsAndSetsMembersBySchema() {
        assertEquals("timeout", INPUT.<String>getMemberValue($SCHEMA.member("key")));
        DeleteDefaultConfigInput.Builder builder = INPUT.toBuilder();
        // Setting the key schema must act like calling key("retries") on the builder.
        builder.setMemberValue($SCHEMA.member("key"), "retries");
        assertEquals("retries", builder.build().key());
    }

    @Test
    void memberAccessRefusesMembersOfOtherShapes() {
        DeleteDefaultConfigInput.Builder builder = INPUT.toBuilder();
        // "a" has index 0 like workspace_id, yet it is refused, so a matching index alone does not
        // make a member acceptable.
        assertRefused("Expected member", () -> INPUT.getMemberValue(OTHER.member("a")));
        assertRefused("Expected member", () -> builder.setMemberValue(OTHER.member("a"), "x"));
        // "input" has index 3, beyond the three members of this shape, so it fails as non-existent
        // rather than as a mismatch.
        assertRefused("get non-existent member", () -> INPUT.getMemberValue(OTHER.member("input")));
        assertRefused("set non-existent member", () -> builder.setMemberValue(OTHER.member("input"), "x"));
    }

    @Test
    void errorCorrectionFillsOnlyMissingMembers() {
        // errorCorrection lets build pass without the required workspace_id and org_id; key keeps
        // "timeout" as set.
        DeleteDefaultConfigInput fixed = DeleteDefaultConfigInput.builder().key("timeout").errorCorrection().build();
        // The two unset string members come back as "".
        assertEquals(List.of("", "", "timeout"), List.of(fixed.workspaceId(), fixed.orgId(), fixed.key()));
    }
}

/*
 * Holds the three required string inputs of a delete-default-config request as an immutable value:
 * a workspace id and an org id carried in HTTP headers, and a key carried as a path label. Values
 * enter through the Builder, either set directly or read from a ShapeDeserializer via
 * $InnerDeserializer. build() asks the PresenceTracker to validate the required members before the
 * private constructor copies them. On the way out, serializeMembers writes every member to a
 * ShapeSerializer, and getMemberValue reads one member by its schema.
 */
package io.dortarix.superposition.model;

import java.util.Objects;

import software.amazon.smithy.java.core.schema.PreludeSchemas;
import software.amazon.smithy.java.core.schema.PresenceTracker;
import software.amazon.smithy.java.core.schema.Schema;
import software.amazon.smithy.java.core.schema.SchemaUtils;
import software.amazon.smithy.java.core.schema.SerializableStruct;
import software.amazon.smithy.java.core.schema.ShapeBuilder;
import software.amazon.smithy.java.core.serde.ShapeDeserializer;
import software.amazon.smithy.java.core.serde.ShapeSerializer;
import software.amazon.smithy.java.core.serde.ToStringSerializer;
import software.amazon.smithy.model.shapes.ShapeId;
import software.amazon.smithy.model.traits.HttpHeaderTrait;
import software.amazon.smithy.model.traits.HttpLabelTrait;
import software.amazon.smithy.model.traits.RequiredTrait;
import software.amazon.smithy.model.traits.Trait;
import software.amazon.smithy.utils.SmithyGenerated;

@SmithyGenerated
public final class DeleteDefaultConfigInput implements SerializableStruct {
    public static final ShapeId $ID = ShapeId.from("io.superposition#DeleteDefaultConfigInput");
    /**
     * The order members are put in here fixes the indexes 0, 1 and 2 that every switch below
     * relies on, so reordering or inserting a member would shift them. The header and label traits
     * tell an HTTP protocol where each value travels, and RequiredTrait puts each member under the
     * tracker's validation.
     */
    public static final Schema $SCHEMA = Schema.structureBuilder($ID, new Trait[0])
            .putMember("workspace_id", PreludeSchemas.STRING,
                    new Trait[]{new HttpHeaderTrait("x-workspace"), new RequiredTrait()})
            .putMember("org_id", PreludeSchemas.STRING,
                    new Trait[]{new HttpHeaderTrait("x-org-id"), new RequiredTrait()})
            .putMember("key", PreludeSchemas.STRING, new Trait[]{new HttpLabelTrait(), new RequiredTrait()}).build();
    /**
     * Member schemas are looked up once, so the serializer, accessors and tracker all use the same
     * instances.
     */
    private static final Schema $SCHEMA_WORKSPACE_ID = $SCHEMA.member("workspace_id");
    private static final Schema $SCHEMA_ORG_ID = $SCHEMA.member("org_id");
    private static final Schema $SCHEMA_KEY = $SCHEMA.member("key");
    private final transient String workspaceId;
    private final transient String orgId;
    private final transient String key;

    /**
     * Only build() calls this, after the tracker has been validated.
     */
    private DeleteDefaultConfigInput(Builder builder) {
        this.workspaceId = builder.workspaceId;
        this.orgId = builder.orgId;
        this.key = builder.key;
    }

    public String workspaceId() {
        return this.workspaceId;
    }

    public String orgId() {
        return this.orgId;
    }

    public String key() {
        return this.key;
    }

    @Override
    public String toString() {
        return ToStringSerializer.serialize(this);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other == null || this.getClass() != other.getClass()) {
            return false;
        } else {
            DeleteDefaultConfigInput that = (DeleteDefaultConfigInput)other;
            // Compares all three members by value; Objects.equals also handles a null on either
            // side.
            return Objects.equals(this.workspaceId, that.workspaceId) && Objects.equals(this.orgId, that.orgId) && Objects.equals(this.key, that.key);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.workspaceId, this.orgId, this.key);
    }

    public Schema schema() {
        return $SCHEMA;
    }

    public void serializeMembers(ShapeSerializer serializer) {
        // Members are written in schema order, header and label values alike; the serializer's
        // protocol uses the traits to route them.
        serializer.writeString($SCHEMA_WORKSPACE_ID, this.workspaceId);
        serializer.writeString($SCHEMA_ORG_ID, this.orgId);
        serializer.writeString($SCHEMA_KEY, this.key);
    }

    /**
     * Dispatches on the member's index, and validateSameMember then checks that the given schema
     * really is that member before its field is returned. An index outside 0 to 2 throws. The
     * unchecked cast means a caller expecting a non-String type fails only where the value is
     * used.
     */
    public <T> T getMemberValue(Schema member) {
        Object value;
        switch (member.memberIndex()) {
            case 0 -> value = SchemaUtils.validateSameMember($SCHEMA_WORKSPACE_ID, member, this.workspaceId);
            case 1 -> value = SchemaUtils.validateSameMember($SCHEMA_ORG_ID, member, this.orgId);
            case 2 -> value = SchemaUtils.validateSameMember($SCHEMA_KEY, member, this.key);
            default -> throw new IllegalArgumentException("Attempted to get non-existent member: " + member.id());
        }

        return (T)value;
    }

    /**
     * Each setter records presence, so the new builder's tracker already marks all three members
     * as set.
     */
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.workspaceId(this.workspaceId);
        builder.orgId(this.orgId);
        builder.key(this.key);
        return builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder implements ShapeBuilder<DeleteDefaultConfigInput> {
        /**
         * Tracks which members have been set; build() validates it and errorCorrection consults
         * it, so every setter must update it.
         */
        private final PresenceTracker tracker;
        private String workspaceId;
        private String orgId;
        private String key;

        private Builder() {
            this.tracker = PresenceTracker.of($SCHEMA);
        }

        public Schema schema() {
            return $SCHEMA;
        }

        public Builder workspaceId(String workspaceId) {
            // Null is rejected, so whether a member has been set is known only from the tracker,
            // not from a null check.
            this.workspaceId = Objects.requireNonNull(workspaceId, "workspaceId cannot be null");
            this.tracker.setMember($SCHEMA_WORKSPACE_ID);
            return this;
        }

        public Builder orgId(String orgId) {
            this.orgId = Objects.requireNonNull(orgId, "orgId cannot be null");
            this.tracker.setMember($SCHEMA_ORG_ID);
            return this;
        }

        public Builder key(String key) {
            this.key = Objects.requireNonNull(key, "key cannot be null");
            this.tracker.setMember($SCHEMA_KEY);
            return this;
        }

        @Override
        public DeleteDefaultConfigInput build() {
            // Runs before construction, so a request missing a required member is reported here
            // instead of producing an instance with unset fields.
            this.tracker.validate();
            return new DeleteDefaultConfigInput(this);
        }

        /**
         * Generic setter for schema-driven code, using the same index dispatch as getMemberValue.
         * The cast fails on a non-String value, and unknown indexes go to the ShapeBuilder
         * default.
         */
        public void setMemberValue(Schema member, Object value) {
            switch (member.memberIndex()) {
                case 0:
                    this.workspaceId((String) SchemaUtils.validateSameMember($SCHEMA_WORKSPACE_ID, member, value));
                    break;
                case 1:
                    this.orgId((String) SchemaUtils.validateSameMember($SCHEMA_ORG_ID, member, value));
                    break;
                case 2:
                    this.key((String) SchemaUtils.validateSameMember($SCHEMA_KEY, member, value));
                    break;
                default:
                    ShapeBuilder.super.setMemberValue(member, value);
            }

        }

        // Fills any required member that was never set with an empty string.
        public ShapeBuilder<DeleteDefaultConfigInput> errorCorrection() {
            // When the tracker reports every member set, nothing changes; otherwise each member is
            // checked on its own, so values already set are kept.
            if (this.tracker.allSet()) {
                return this;
            } else {
                if (!this.tracker.checkMember($SCHEMA_WORKSPACE_ID)) {
                    this.workspaceId("");
                }

                if (!this.tracker.checkMember($SCHEMA_ORG_ID)) {
                    this.orgId("");
                }

                if (!this.tracker.checkMember($SCHEMA_KEY)) {
                    this.key("");
                }

                return this;
            }
        }

        public Builder deserialize(ShapeDeserializer decoder) {
            // Each member read is handed to $InnerDeserializer, which calls the matching setter,
            // so presence is tracked exactly as with direct calls.
            decoder.readStruct($SCHEMA, this, $InnerDeserializer.INSTANCE);
            return this;
        }

        public Builder deserializeMember(ShapeDeserializer decoder, Schema schema) {
            // Used when this structure is nested as a member of another; assertMemberTargetIs
            // fails if that member does not target this shape.
            decoder.readStruct(schema.assertMemberTargetIs($SCHEMA), this, $InnerDeserializer.INSTANCE);
            return this;
        }

        private static final class $InnerDeserializer implements ShapeDeserializer.StructMemberConsumer<Builder> {
            /**
             * Holds no state, so one shared instance serves all builders.
             */
            private static final $InnerDeserializer INSTANCE = new $InnerDeserializer();

            public void accept(Builder builder, Schema member, ShapeDeserializer de) {
                switch (member.memberIndex()) {
                    case 0 -> builder.workspaceId(de.readString(member));
                    case 1 -> builder.orgId(de.readString(member));
                    case 2 -> builder.key(de.readString(member));
                    // An unknown member index throws instead of being skipped.
                    default -> throw new IllegalArgumentException("Unexpected member: " + member.memberName());
                }

            }
        }
    }
}

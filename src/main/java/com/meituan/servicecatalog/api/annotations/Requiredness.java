package com.meituan.servicecatalog.api.annotations;

public enum Requiredness{
    /**
     * field has neither required nor optional in the IDL.
     */
    NONE,
    /**
     * field is optional in the IDL.
     */
    OPTIONAL,
    /**
     * field is required in the IDL.
     */
    REQUIRED,
    /**
     * UNSPECIFIED is a separate value from NONE; FieldDoc and ParamDoc default to NONE.
     */
    UNSPECIFIED,
    /**
     * optional in, required out
     */
    OPTIONAL_IN_REQUIRED_OUT
}

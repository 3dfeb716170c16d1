/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.gartebex.data.repositories.dataSourceImpl

class DataSourceStub

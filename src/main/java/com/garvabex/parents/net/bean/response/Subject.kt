/*
 * Subject data whose omitted fields default along a chain: id comes from subjectId, subjectName
 * from name, and shortName from subjectName.
 */
package com.garvabex.parents.net.bean.response
data class Subject(
    val description: String = "",
    val subjectId: Int = 0,
    override val id: Int = subjectId,
    val name: String = "",
    val type: String = "",
    val subjectName: String = name,
    val shortName: String = subjectName,
    val expeSubject: Int = 0,
    override val courseCategoryId: Int = 0
) : SubjectICommons() {
    /**
     * Always reports 1 for this type.
     */
    override val dataType: Int
        get() = 1
}

package smithy4s.schema

/** One alternative of union U: project is defined only on the values of U that are an A. */
final case class Alt[U, A](label: String, schema: Schema[A], project: PartialFunction[U, A])

// Stand-in for androidx.lifecycle's CreationExtras under its second short name: the same type as viewmodel.CreationExtras.
package viewmodel

typealias Extras = CreationExtras
